package unnamed;

import realtimekit.org.webrtc.MediaStreamTrack;

/** A local audio track of the SDK. */
public abstract class AudioTrack extends VideoTrackHolder {
    protected AudioTrack(MediaStreamTrack track) {
        super(track, null);
    }
}
