package unnamed;

/** An immutable list over an array; EMPTY is the empty one. */
public final class ArrayImmutableList<E> extends ImmutableRandomAccessList<E> {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0]);
    private final Object[] elements;

    public ArrayImmutableList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
