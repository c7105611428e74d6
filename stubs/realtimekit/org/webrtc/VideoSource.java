// Stand-in for native WebRTC's VideoSource (no media flows): a camera or screencast source whose
// capturer observer tracks whether capture is running. No frames pass through it.
package realtimekit.org.webrtc;

public class VideoSource {
    private final boolean isScreencast;
    private VideoProcessor videoProcessor;
    private boolean capturing;
    private boolean disposed;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
            VideoProcessor processor = videoProcessor;
            if (processor != null) {
                processor.onCapturerStarted(success);
            }
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
            VideoProcessor processor = videoProcessor;
            if (processor != null) {
                processor.onCapturerStopped();
            }
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    /** Passing null removes the processor. */
    public void setVideoProcessor(VideoProcessor processor) {
        // WebRTC also does this under a lock and moves its frame sink from the old processor to
        // the new one; this stub only replays the stop and start.
        if (videoProcessor != null && capturing) {
            videoProcessor.onCapturerStopped();
        }
        videoProcessor = processor;
        if (processor != null && capturing) {
            processor.onCapturerStarted(true);
        }
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    boolean isScreencast() {
        return isScreencast;
    }

    boolean isCapturing() {
        return capturing;
    }

    public void dispose() {
        setVideoProcessor(null);
        disposed = true;
    }
}
