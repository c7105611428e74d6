package unnamed;

/** What a local stream is asked to hold: an audio and a video track request, each null when not wanted. */
public final class StreamRequest {
    public final TrackRequest audio;
    public final TrackRequest video;

    public StreamRequest(TrackRequest audio, TrackRequest video) {
        this.audio = audio;
        this.video = video;
    }

    @Override
    public String toString() {
        return "StreamRequest(audio=" + audio + ", video=" + video + ')';
    }
}
