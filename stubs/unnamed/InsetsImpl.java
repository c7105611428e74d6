// Stand-in for androidx.core's WindowInsetsCompat: window insets seen through their implementation
// (impl), which holds no platform insets here and so reports none.
package unnamed;

public class InsetsImpl implements WindowInsetsInfo {
    public final InsetsCompat impl;

    public InsetsImpl() {
        this.impl = new InsetsCompat(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InsetsImpl && impl.equals(((InsetsImpl) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
