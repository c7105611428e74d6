/*
 * Holds one outbound video stream's stats as nullable values. The serialization path passes a
 * bitmask of the fields it saw, while the plain constructor passes the full mask itself. Every
 * field except remoteData is final, so setRemoteInbound can replace remoteData after construction.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Call-stats of one outbound video stream (any value may be null).
 */
public final class OutboundVideoStreamStats {
    public final Double hugeFramesSent;
    public final Double pliCount;
    public final Double qpSum;
    public final Double framesEncoded;
    public final Double framesSent;
    public final Double keyFramesEncoded;
    public final String encoderImplementation;
    public final String qualityLimitationReason;
    public final Double qualityLimitationResolutionChanges;
    public final Double totalEncodeTime;
    public final Double totalPacketSendDelay;
    public final Double frameHeight;
    public final Double frameWidth;
    public final Double droppedFrames;
    public final Double frameRateMean;
    public final Double framesDropped;
    public final Double framesPerSecond;
    public final Double firCount;
    public final Double bytesSent;
    public final Double packetsSent;
    public final Double retransmittedBytesSent;
    public final Double retransmittedPacketsSent;
    /**
     * This is the only non-final field, so the remote side's stats can be set after the stream's
     * own; it may stay null.
     */
    public RemoteData remoteData;
    public final Double nackCount;

    public OutboundVideoStreamStats(int seen, Double hugeFramesSent, Double pliCount, Double qpSum, Double
                framesEncoded, Double framesSent, Double keyFramesEncoded, String encoderImplementation, String
                qualityLimitationReason, Double qualityLimitationResolutionChanges, Double totalEncodeTime, Double
                totalPacketSendDelay, Double frameHeight, Double frameWidth, Double droppedFrames, Double
                frameRateMean, Double framesDropped, Double framesPerSecond, Double firCount, Double bytesSent,
                Double packetsSent, Double retransmittedBytesSent, Double retransmittedPacketsSent, RemoteData
                remoteData, Double nackCount) {
        // The mask has one bit for each of the 24 fields, and every bit must be set. For example,
        // seen 16777214 has bit 0 clear, so seen & mask differs from the mask and construction
        // fails.
        if (16777215 != (seen & 16777215)) {
            // The exception is built from the mask and the serializer's descriptor, so it can name
            // the fields that are missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 16777215, OutboundVideoStreamStatsSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, but the call is declared to return
            // normally, so throw null ends this path for the Java language.
            throw null;
        }
        this.hugeFramesSent = hugeFramesSent;
        this.pliCount = pliCount;
        this.qpSum = qpSum;
        this.framesEncoded = framesEncoded;
        this.framesSent = framesSent;
        this.keyFramesEncoded = keyFramesEncoded;
        this.encoderImplementation = encoderImplementation;
        this.qualityLimitationReason = qualityLimitationReason;
        this.qualityLimitationResolutionChanges = qualityLimitationResolutionChanges;
        this.totalEncodeTime = totalEncodeTime;
        this.totalPacketSendDelay = totalPacketSendDelay;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.droppedFrames = droppedFrames;
        this.frameRateMean = frameRateMean;
        this.framesDropped = framesDropped;
        this.framesPerSecond = framesPerSecond;
        this.firCount = firCount;
        this.bytesSent = bytesSent;
        this.packetsSent = packetsSent;
        this.retransmittedBytesSent = retransmittedBytesSent;
        this.retransmittedPacketsSent = retransmittedPacketsSent;
        this.remoteData = remoteData;
        this.nackCount = nackCount;
    }

    /** Built from an outbound-rtp stats entry; the remote side's view is attached later. */
    public OutboundVideoStreamStats(Double hugeFramesSent, Double pliCount, Double qpSum, Double framesEncoded, Double framesSent,
                Double keyFramesEncoded, String encoderImplementation, String qualityLimitationReason,
                Double qualityLimitationResolutionChanges, Double totalEncodeTime, Double totalPacketSendDelay, Double frameHeight,
                Double frameWidth, Double droppedFrames, Double frameRateMean, Double framesDropped, Double framesPerSecond,
                Double firCount, Double bytesSent, Double packetsSent, Double retransmittedBytesSent,
                Double retransmittedPacketsSent, RemoteData remoteData, Double nackCount) {
        // Passing the full mask means the presence check always succeeds here; null arguments
        // still count as present.
        this(16777215, hugeFramesSent, pliCount, qpSum, framesEncoded, framesSent, keyFramesEncoded, encoderImplementation,
                qualityLimitationReason, qualityLimitationResolutionChanges, totalEncodeTime, totalPacketSendDelay, frameHeight,
                frameWidth, droppedFrames, frameRateMean, framesDropped, framesPerSecond, firCount, bytesSent, packetsSent,
                retransmittedBytesSent, retransmittedPacketsSent, remoteData, nackCount);
    }

    /** The remote-inbound-rtp stats that name this stream (remoteData). */
    public RemoteData getRemoteInbound() {
        return remoteData;
    }

    public void setRemoteInbound(RemoteData remoteInbound) {
        // Replaces whatever remoteData held, including a value passed to the constructor; null
        // clears it.
        this.remoteData = remoteInbound;
    }
}
