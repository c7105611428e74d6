/*
 * Names the top of the 0..255 alpha channel range.
 */
package unnamed;

/** Colour channel limits. */
public final class ColorConstants {
    public static final int MAX_ALPHA = 255;

    private ColorConstants() {
    }
}
