package unnamed;

/**
 * Adds no behaviour; it only gives the text its own type.
 */
public final class TypedTextWrapper extends ut0 {
    public TypedTextWrapper(String str) {
        super(str);
    }
}
