/*
 * Two constants, SCALE_ASPECT_FIT and SCALE_ASPECT_FILL, with no fields or logic.
 */
package unnamed;

public enum ScaleMode {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL;

    ScaleMode() {
    }
}
