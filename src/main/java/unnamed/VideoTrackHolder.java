package unnamed;

import realtimekit.org.webrtc.MediaStreamTrack;

/**
 * A media track of the SDK: a local camera track with the capturer that feeds its source (the
 * VideoSourceAdapter LocalMediaStreamFactory builds), and the base of the SDK's other tracks
 * (local audio, remote consumers' tracks), which have no capturer.
 */
public class VideoTrackHolder extends TrackWrapper {
    public final Object capturer;

    public VideoTrackHolder(MediaStreamTrack track, Object capturer) {
        super(track);
        this.capturer = capturer;
    }
}
