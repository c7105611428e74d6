/*
 * An immutable pairing of window bounds and window insets, compared, hashed and printed by both.
 */
package unnamed;

public final class WindowMetrics {
    public final WindowBounds bounds;
    public final WindowInsetsInfo windowInsets;

    public WindowMetrics(WindowBounds bounds, WindowInsetsInfo windowInsets) {
        // A null windowInsets throws here, while bounds is stored as given.
        windowInsets.getClass();
        this.bounds = bounds;
        this.windowInsets = windowInsets;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // Exact runtime classes are compared rather than using instanceof, so a null argument
        // yields false. Because the class is final, this accepts the same objects as instanceof
        // would.
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!ObjectsUtil.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.windowInsets, windowMetrics.windowInsets)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.windowInsets.hashCode() + (this.bounds.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WindowMetrics( bounds=" + this.bounds + ", windowInsetsCompat=" + this.windowInsets + ")";
    }
}
