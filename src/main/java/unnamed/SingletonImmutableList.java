/*
 * An immutable list of fixed size 1 that holds a single non-null element.
 */
package unnamed;

/** Immutable list of exactly one element. */
public final class SingletonImmutableList extends ImmutableList {
    public final Object element;

    public SingletonImmutableList(Object element) {
        // getClass throws NullPointerException on null, so the list never holds null.
        element.getClass();
        this.element = element;
    }

    @Override
    public Object get(int index) {
        // Any index other than 0 throws, negative indexes included.
        if (index != 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (1)");
        }
        return this.element;
    }

    @Override
    public int size() {
        return 1;
    }
}
