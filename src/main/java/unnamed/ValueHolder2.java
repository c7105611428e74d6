package unnamed;

/** A mutable slot for one value (Kotlin's Ref.ObjectRef), null until set. */
public final class ValueHolder2 {
    public Object value;

    public synchronized Object getAndSet(Object next) {
        Object previous = value;
        value = next;
        return previous;
    }

    /** Sets next if the slot holds expected (the same object); says whether it did. */
    public synchronized boolean compareAndSet(Object expected, Object next) {
        if (value != expected) {
            return false;
        }
        value = next;
        return true;
    }
}
