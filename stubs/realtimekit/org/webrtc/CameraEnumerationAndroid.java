// Stand-in for native WebRTC's CameraEnumerationAndroid (no media flows): camera capture formats
// and the choice of the supported size and frame-rate range closest to a request.
package realtimekit.org.webrtc;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraEnumerationAndroid {
    public static class CaptureFormat {
        /** Frame rates in thousandths of a frame per second, so 15000..30000 is 15..30 fps. */
        public static class FramerateRange {
            public int min;
            public int max;

            public FramerateRange(int min, int max) {
                this.min = min;
                this.max = max;
            }

            @Override
            public String toString() {
                return "[" + (min / 1000.0f) + ":" + (max / 1000.0f) + "]";
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof FramerateRange && ((FramerateRange) other).min == min && ((FramerateRange) other).max == max;
            }

            @Override
            public int hashCode() {
                return 1 + 65537 * min + max;
            }
        }

        public final int width;
        public final int height;
        public final FramerateRange framerate;

        public CaptureFormat(int width, int height, int minFramerate, int maxFramerate) {
            this(width, height, new FramerateRange(minFramerate, maxFramerate));
        }

        public CaptureFormat(int width, int height, FramerateRange framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }

        @Override
        public String toString() {
            return width + "x" + height + "@" + framerate;
        }
    }

    /** The size with the smallest summed width and height distance to the request. */
    public static Size getClosestSupportedSize(List<Size> supportedSizes, int requestedWidth, int requestedHeight) {
        return Collections.min(supportedSizes, Comparator.comparingInt(
                size -> Math.abs(requestedWidth - size.width) + Math.abs(requestedHeight - size.height)));
    }

    /**
     * The range closest to the requested fps: a low minimum and a maximum near the request are
     * preferred, with steeper penalties past 8 fps for the minimum and past 5 fps of distance for
     * the maximum.
     */
    public static CaptureFormat.FramerateRange getClosestSupportedFramerateRange(List<CaptureFormat.FramerateRange> supportedFramerates, int requestedFps) {
        return Collections.min(supportedFramerates, Comparator.comparingInt(range ->
                progressivePenalty(range.min, 8000, 1, 4)
                        + progressivePenalty(Math.abs(requestedFps * 1000 - range.max), 5000, 1, 3)));
    }

    private static int progressivePenalty(int value, int threshold, int lowWeight, int highWeight) {
        return value < threshold ? value * lowWeight : threshold * lowWeight + (value - threshold) * highWeight;
    }
}
