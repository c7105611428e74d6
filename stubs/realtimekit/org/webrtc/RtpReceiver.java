// Stand-in for native WebRTC's RtpReceiver (no media flows): the receiving half of a transceiver,
// holding the remote track.
package realtimekit.org.webrtc;

public class RtpReceiver {
    private final String id;
    private final MediaStreamTrack track;

    RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public String id() {
        return id;
    }

    public void dispose() {
        if (!track.isDisposed()) {
            track.dispose();
        }
    }
}
