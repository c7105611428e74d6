package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Call-stats of one outbound audio stream (any value may be null).
 */
public final class OutboundAudioStreamStats {
    public final Double bytesSent;
    public final Double packetsSent;
    public final Double retransmittedBytesSent;
    public final Double retransmittedPacketsSent;
    public RemoteData remoteData;
    public final Double nackCount;

    public OutboundAudioStreamStats(int seen, Double bytesSent, Double packetsSent, Double retransmittedBytesSent,
                Double retransmittedPacketsSent, RemoteData remoteData, Double nackCount) {
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, OutboundAudioStreamStatsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bytesSent = bytesSent;
        this.packetsSent = packetsSent;
        this.retransmittedBytesSent = retransmittedBytesSent;
        this.retransmittedPacketsSent = retransmittedPacketsSent;
        this.remoteData = remoteData;
        this.nackCount = nackCount;
    }

    /** Built from an outbound-rtp stats entry; the remote side's view is attached later. */
    public OutboundAudioStreamStats(Double bytesSent, Double packetsSent, Double retransmittedBytesSent,
                Double retransmittedPacketsSent, Double nackCount) {
        this(63, bytesSent, packetsSent, retransmittedBytesSent, retransmittedPacketsSent, null, nackCount);
    }

    /** The remote-inbound-rtp stats that name this stream (remoteData). */
    public RemoteData getRemoteInbound() {
        return remoteData;
    }

    public void setRemoteInbound(RemoteData remoteInbound) {
        this.remoteData = remoteInbound;
    }
}
