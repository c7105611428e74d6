package unnamed;

/** An immutable list over an array; p is the empty one. */
public final class gs1<E> extends up0<E> {
    public static final gs1 p = new gs1(new Object[0]);
    private final Object[] elements;

    public gs1(Object[] elements) {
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
