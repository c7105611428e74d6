package unnamed;

import realtimekit.org.webrtc.RtpReceiver;
import realtimekit.org.webrtc.RtpTransceiver;

/** A receive transceiver of a handler and its receiver, kept under the consumer's local id. */
public final class ReceiverEntry {
    public final RtpTransceiver transceiver;
    public final RtpReceiver receiver;

    public ReceiverEntry(RtpTransceiver transceiver) {
        this.transceiver = transceiver;
        this.receiver = transceiver.getReceiver();
    }
}
