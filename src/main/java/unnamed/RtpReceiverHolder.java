/*
 * Wraps a WebRTC RTP receiver in a final field for passing around.
 */
package unnamed;

import realtimekit.org.webrtc.RtpReceiver;

public final class RtpReceiverHolder {
    public final RtpReceiver receiver;

    public RtpReceiverHolder(RtpReceiver rtpReceiver) {
        this.receiver = rtpReceiver;
    }
}
