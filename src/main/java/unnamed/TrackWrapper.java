package unnamed;

import realtimekit.org.webrtc.MediaStreamTrack;

/** Wraps one WebRTC media track. */
public class TrackWrapper implements TrackHandle {
    public final MediaStreamTrack mediaTrack;

    public TrackWrapper(MediaStreamTrack mediaTrack) {
        this.mediaTrack = mediaTrack;
    }

    /** Releases the native track. */
    public void dispose() {
        this.mediaTrack.dispose();
    }

    /** Turns the track's media on or off (a disabled track sends silence or black frames). */
    public void setTrackEnabled(boolean enabled) {
        this.mediaTrack.setEnabled(enabled);
    }
}
