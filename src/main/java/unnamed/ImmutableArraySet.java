package unnamed;

/**
 * Immutable collection whose elements sit in a slice of an internal array: the slice gives
 * element access, copying and the list view (delegate).
 */
public abstract class ImmutableArraySet extends ImmutableList {
    public abstract Object[] internalArray();

    public abstract int internalArrayOffset();

    public abstract int internalArrayLength();

    public abstract boolean isPartialView();

    public abstract ImmutableArrayList asList();

    /** Copies the elements into dst from position on and returns the next free index. */
    public int copyIntoArray(int position, Object[] dst) {
        int length = internalArrayLength() - internalArrayOffset();
        System.arraycopy(internalArray(), internalArrayOffset(), dst, position, length);
        return position + length;
    }

    /** The elements as a list, in iteration order. */
    public final ImmutableList delegate() {
        return asList();
    }

    @Override
    public Object get(int index) {
        return asList().get(index);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof ImmutableArraySet
                && ((ImmutableArraySet) other).size() == size()
                && ((ImmutableArraySet) other).containsAll(this));
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            hash += get(i).hashCode();
        }
        return hash;
    }
}
