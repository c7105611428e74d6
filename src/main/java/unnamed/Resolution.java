package unnamed;

/** A video quality's frame size in pixels: a the long side, b the short side. */
public final class Resolution {
    public final int a;
    public final int b;

    public Resolution(int a, int b) {
        this.a = a;
        this.b = b;
    }

    /** Its width in pixels (the first dimension). */
    public final int getWidth() {
        return a;
    }

    @Override
    public String toString() {
        return "Resolution(" + a + 'x' + b + ')';
    }
}
