package unnamed;

import realtimekit.org.webrtc.AudioSource;

/** A microphone track with its WebRTC source and the request it was built for. */
public final class AudioTrackHolder extends AudioTrack implements LocalStream {
    public final AudioSource source;
    public final TrackRequest request;

    public AudioTrackHolder(realtimekit.org.webrtc.AudioTrack track, AudioSource source, TrackRequest request) {
        super(track);
        this.source = source;
        this.request = request;
    }

    /** Releases the track, then its source. */
    @Override
    public void dispose() {
        super.dispose();
        this.source.dispose();
    }
}
