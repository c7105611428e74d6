package unnamed;

import realtimekit.org.webrtc.VideoSource;

/**
 * The camera capture of a local video track: the request it was built for and the WebRTC source
 * its frames go to. (The camera capturer, CameraCapturer, is its base once it is in the build; it
 * then holds the source and starts the capture at the format closest to the request.)
 */
public class VideoSourceAdapter {
    public final TrackRequest request;
    public final VideoSource videoSource;

    public VideoSourceAdapter(TrackRequest request, VideoSource videoSource) {
        this.request = request;
        this.videoSource = videoSource;
    }
}
