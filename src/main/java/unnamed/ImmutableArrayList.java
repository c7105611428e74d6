package unnamed;

/** Immutable list over the first size slots of an array, which it shares without copying. */
public final class ImmutableArrayList extends ImmutableList {
    public final Object[] array;
    public final int size;

    public ImmutableArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static ImmutableArrayList create(int size, Object[] array) {
        return new ImmutableArrayList(array, size);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + this.size + ")");
        }
        return this.array[index];
    }

    @Override
    public int size() {
        return this.size;
    }
}
