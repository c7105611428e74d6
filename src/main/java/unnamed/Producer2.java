package unnamed;

import realtimekit.org.webrtc.RtpSender;

import realtimekit.org.webrtc.RtpTransceiver;

/** A transceiver added to a peer connection and the local track it sends (null if unknown). */
public final class Producer2 {
    public final RtpTransceiver transceiver;
    public final TrackWrapper track;

    public Producer2(RtpTransceiver transceiver, TrackWrapper track) {
        this.transceiver = transceiver;
        this.track = track;
    }

    /** The sender of the transceiver. */
    public RtpSender sender() {
        return transceiver.getSender();
    }

    /** The transceiver, whose sender sends the track. */
    public RtpTransceiver senderRef() {
        return transceiver;
    }
}
