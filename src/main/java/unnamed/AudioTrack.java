package unnamed;

import realtimekit.org.webrtc.MediaStreamTrack;

/** A local audio track of the SDK. */
public abstract class AudioTrack extends TrackWrapper {
    protected AudioTrack(MediaStreamTrack track) {
        super(track);
    }
}
