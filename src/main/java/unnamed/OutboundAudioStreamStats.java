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
    public final RemoteData remoteData;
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
}
