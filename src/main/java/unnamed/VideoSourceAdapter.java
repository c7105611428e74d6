package unnamed;

import realtimekit.org.webrtc.Camera1Enumerator;
import realtimekit.org.webrtc.Camera2Enumerator;
import realtimekit.org.webrtc.CameraEnumerator;
import realtimekit.org.webrtc.VideoSource;

/**
 * The camera capture of a local video track: the request it was built for and the enumerator of
 * the device's cameras. CameraCapturer holds the source and starts the capture at the format
 * closest to the request; DispatchedTask's camera action picks its camera. (This file replaces
 * src/main's VideoSourceAdapter when CameraCapturer comes into the build.)
 */
public class VideoSourceAdapter extends CameraCapturer {
    public final TrackRequest request;
    public final CameraEnumerator enumerator;

    public VideoSourceAdapter(TrackRequest request, VideoSource videoSource) {
        super(videoSource);
        this.request = request;
        this.enumerator = Camera2Enumerator.isSupported(WebRtcFactoryHolder.getContext())
                ? new Camera2Enumerator(WebRtcFactoryHolder.getContext())
                : new Camera1Enumerator();
    }
}
