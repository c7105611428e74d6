// Stand-in for androidx.window's Bounds: a window's left, top, right and bottom edges in pixels.
package unnamed;

/**
 * Window edges compared by value; unlike androidx.window, which rejects left greater than right or
 * top greater than bottom, this stub takes any edges.
 */
public final class WindowBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WindowBounds)) {
            return false;
        }
        WindowBounds other = (WindowBounds) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Bounds{[" + left + "," + top + "," + right + "," + bottom + "]}";
    }
}
