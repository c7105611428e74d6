package unnamed;

/** The voice-activity detector (a VadWebRTC) that the speaking meter asks, or null for none. */
public final class VadHolder {
    public Object vad;

    public VadHolder(Object vad) {
        this.vad = vad;
    }
}
