package unnamed;

/**
 * Base of the growable primitive-array builders (IntList): current size, growth, and the array
 * trimmed to the size.
 */
public abstract class AbstractIntList {
    public abstract Object toArray();

    public abstract void ensureCapacity(int capacity);

    public abstract int getSize();
}
