/*
 * Mutable holder that pairs an int kind and a long timestamp with an untyped payload.
 */
package unnamed;

public final class TaggedValue {
    public int kind;
    public long timestamp;
    public Object payload;
}
