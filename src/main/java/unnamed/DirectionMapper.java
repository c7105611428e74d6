/*
 * Converts a send-only or receive-only transport direction to the matching WebRTC transceiver
 * direction, and rejects every other direction.
 */
package unnamed;

import realtimekit.org.webrtc.RtpTransceiver;

/** Maps a transport direction to the WebRTC transceiver direction. */
public final class DirectionMapper {
    private DirectionMapper() {
    }

    public static RtpTransceiver.RtpTransceiverDirection toRtp(TransportDirection direction) {
        switch (direction) {
            case SendOnly:
                return RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
            case RecvOnly:
                return RtpTransceiver.RtpTransceiverDirection.RECV_ONLY;
            default:
                // A null direction fails at the switch with a NullPointerException; any other
                // constant reaches this line.
                throw new IllegalArgumentException(String.valueOf(direction));
        }
    }
}
