// Stand-in for native WebRTC's VideoTrack (no media flows): a video MediaStreamTrack over a
// VideoSource.
package realtimekit.org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;

    VideoTrack(String id, VideoSource source) {
        super(id, VIDEO_TRACK_KIND);
        this.source = source;
    }

    VideoSource source() {
        return source;
    }
}
