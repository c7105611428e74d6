package unnamed;

/**
 * Immutable collection whose elements sit in a slice of an internal array; element access goes
 * through its list view (delegate).
 */
public abstract class ImmutableArraySet extends ImmutableList {
    public abstract Object[] internalArray();

    public abstract int internalArrayOffset();

    public abstract int internalArrayLength();

    public abstract boolean isPartialView();

    public abstract ImmutableArrayList asList();

    /** Copies the elements into dst from position on and returns the next free index. */
    public abstract int copyIntoArray(int position, Object[] dst);

    /** The elements as a list, in iteration order. */
    public final ImmutableList delegate() {
        return asList();
    }

    @Override
    public Object get(int index) {
        return asList().get(index);
    }
}
