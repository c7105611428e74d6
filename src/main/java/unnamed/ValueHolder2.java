package unnamed;

/** A mutable slot for one value (Kotlin's Ref.ObjectRef), null until set. */
public final class ValueHolder2 {
    public Object value;
}
