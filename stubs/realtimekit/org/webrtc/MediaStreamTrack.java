// Stand-in for native WebRTC's MediaStreamTrack (no media flows): a track id and kind with an
// enabled flag and a live/ended state.
package realtimekit.org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    public enum MediaType {
        MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO;

        String kind() {
            return this == MEDIA_TYPE_AUDIO ? AUDIO_TRACK_KIND : VIDEO_TRACK_KIND;
        }
    }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private State state = State.LIVE;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        checkTrackExists();
        return id;
    }

    public String kind() {
        checkTrackExists();
        return kind;
    }

    public boolean enabled() {
        checkTrackExists();
        return enabled;
    }

    /** Returns true when the value was applied (WebRTC's answer for a live track). */
    public boolean setEnabled(boolean enable) {
        checkTrackExists();
        enabled = enable;
        return true;
    }

    public State state() {
        checkTrackExists();
        return state;
    }

    /** Marks a remote track ended when its transceiver stops receiving. */
    void end() {
        state = State.ENDED;
    }

    public void dispose() {
        checkTrackExists();
        state = State.ENDED;
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }

    private void checkTrackExists() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }

    MediaType mediaType() {
        return AUDIO_TRACK_KIND.equals(kind) ? MediaType.MEDIA_TYPE_AUDIO : MediaType.MEDIA_TYPE_VIDEO;
    }
}
