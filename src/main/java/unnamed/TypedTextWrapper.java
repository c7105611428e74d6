/*
 * Subclass of TextWrapper that only passes its string to the superclass constructor.
 */
package unnamed;

public final class TypedTextWrapper extends TextWrapper {
    public TypedTextWrapper(String str) {
        super(str);
    }
}
