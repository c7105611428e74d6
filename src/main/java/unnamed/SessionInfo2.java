package unnamed;

/** A session description: its type in canonical form ("offer", "answer"...) and its SDP. */
public final class SessionInfo2 {
    public final String type;
    public final String sdp;

    public SessionInfo2(String type, String sdp) {
        this.type = type;
        this.sdp = sdp;
    }
}
