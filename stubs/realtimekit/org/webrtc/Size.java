// Stand-in for native WebRTC's Size (no media flows): a width and height in pixels.
package realtimekit.org.webrtc;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).width == width && ((Size) other).height == height;
    }

    @Override
    public int hashCode() {
        // Width and height fit in 16 bits each for any camera size.
        return 65537 * width + 1 + height;
    }
}
