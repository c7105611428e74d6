package unnamed;

import realtimekit.org.webrtc.SessionDescription;

/** Conversions between WebRTC session descriptions and SessionInfo2. */
public final class SessionDescriptions {
    private SessionDescriptions() {
    }

    public static SessionDescription toSessionDescription(SessionInfo2 sessionInfo) {
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(sessionInfo.type), sessionInfo.sdp);
    }

    /** The type (canonical form) and SDP text of a WebRTC session description. */
    public static SessionInfo2 parse(SessionDescription description) {
        return new SessionInfo2(description.getTypeInCanonicalForm(), description.description);
    }
}
