package unnamed;

import realtimekit.org.webrtc.MediaStreamTrack;

/**
 * A video track of the SDK: a local camera track with the capturer that feeds its source (the
 * VideoSourceAdapter that LocalMediaStreamFactory builds), or a remote one (screen share,
 * camera), which has no capturer.
 */
public class VideoTrackHolder extends TrackWrapper implements LocalStream {
    public final Object capturer;

    public VideoTrackHolder(MediaStreamTrack track, Object capturer) {
        super(track);
        this.capturer = capturer;
    }
}
