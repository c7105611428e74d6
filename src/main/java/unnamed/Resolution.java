package unnamed;

/** A video size: b is the width and a the height, in pixels. */
public final class Resolution {
    public final int b;
    public final int a;

    public Resolution(int width, int height) {
        this.b = width;
        this.a = height;
    }
}
