package unnamed;

import realtimekit.org.webrtc.SessionDescription;

/** Conversions to WebRTC session descriptions. */
public final class SessionDescriptions {
    private SessionDescriptions() {
    }

    public static SessionDescription toSessionDescription(SessionInfo2 sessionInfo) {
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(sessionInfo.type), sessionInfo.sdp);
    }
}
