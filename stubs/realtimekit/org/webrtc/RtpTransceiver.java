// Stand-in for native WebRTC's RtpTransceiver (no media flows): a sender/receiver pair of one media
// kind with its mid and its wanted and negotiated directions.
package realtimekit.org.webrtc;

import java.util.Collections;
import java.util.List;

public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE, STOPPED;

        /** The SDP attribute for this direction; STOPPED is written as inactive. */
        String sdp() {
            switch (this) {
                case SEND_RECV: return "sendrecv";
                case SEND_ONLY: return "sendonly";
                case RECV_ONLY: return "recvonly";
                default: return "inactive";
            }
        }

        static RtpTransceiverDirection of(boolean send, boolean receive) {
            return send ? (receive ? SEND_RECV : SEND_ONLY) : (receive ? RECV_ONLY : INACTIVE);
        }

        boolean sends() {
            return this == SEND_RECV || this == SEND_ONLY;
        }

        boolean receives() {
            return this == SEND_RECV || this == RECV_ONLY;
        }
    }

    public static final class RtpTransceiverInit {
        private final RtpTransceiverDirection direction;
        private final List<String> streamIds;
        private final List<RtpParameters.Encoding> sendEncodings;

        public RtpTransceiverInit() {
            this(RtpTransceiverDirection.SEND_RECV);
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this(direction, Collections.emptyList());
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds) {
            this(direction, streamIds, Collections.emptyList());
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds, List<RtpParameters.Encoding> sendEncodings) {
            this.direction = direction;
            this.streamIds = streamIds;
            this.sendEncodings = sendEncodings;
        }

        RtpTransceiverDirection direction() {
            return direction;
        }

        List<String> streamIds() {
            return streamIds;
        }

        List<RtpParameters.Encoding> sendEncodings() {
            return sendEncodings;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private final Runnable onNegotiationNeeded;
    private RtpTransceiverDirection direction;
    private RtpTransceiverDirection currentDirection;
    /** The mid of a section offered by createOffer but not yet applied. */
    String proposedMid;
    String mid;
    /** The remote stream ids of the receiver's track, from the remote a=msid line. */
    List<String> remoteStreamIds = Collections.emptyList();
    /** Whether the remote side currently sends on this transceiver. */
    boolean remoteSending;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpSender sender, RtpReceiver receiver,
            RtpTransceiverDirection direction, Runnable onNegotiationNeeded) {
        this.mediaType = mediaType;
        this.sender = sender;
        this.receiver = receiver;
        this.direction = direction;
        this.onNegotiationNeeded = onNegotiationNeeded;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    /** Null until a description carrying this transceiver has been applied. */
    public String getMid() {
        return mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public boolean isStopped() {
        return direction == RtpTransceiverDirection.STOPPED;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    /** Null until an answer has been applied for this transceiver. */
    public RtpTransceiverDirection getCurrentDirection() {
        return currentDirection;
    }

    void setCurrentDirection(RtpTransceiverDirection negotiated) {
        currentDirection = negotiated;
    }

    /** Fails on a stopped transceiver; a change asks for renegotiation. */
    public boolean setDirection(RtpTransceiverDirection newDirection) {
        if (isStopped() || newDirection == RtpTransceiverDirection.STOPPED) {
            return false;
        }
        if (newDirection != direction) {
            direction = newDirection;
            onNegotiationNeeded.run();
        }
        return true;
    }

    /** Stops sending and receiving for good; the media section is rejected in later offers. */
    public void stop() {
        if (!isStopped()) {
            markStopped();
            onNegotiationNeeded.run();
        }
    }

    /** Stops without asking for renegotiation, as when the remote side rejects the section. */
    void markStopped() {
        direction = RtpTransceiverDirection.STOPPED;
        currentDirection = RtpTransceiverDirection.STOPPED;
        sender.setTrack(null, false);
        receiver.track().end();
    }

    String kind() {
        return mediaType.kind();
    }
}
