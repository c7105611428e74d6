package unnamed

/** A consumer's video figures from its inbound-rtp stats entry. */
data class VideoConsumerStats(
    @JvmField val framesDecoded: Double?,
    @JvmField val keyFramesDecoded: Double?,
    @JvmField val framesReceived: Double?,
    @JvmField val decoderImplementation: String?,
    @JvmField val frameHeight: Double?,
    @JvmField val frameWidth: Double?,
    @JvmField val droppedFrames: Double?,
    @JvmField val frameRateMean: Double?,
    @JvmField val framesDropped: Double?,
    @JvmField val framesPerSecond: Double?,
    @JvmField val firCount: Double?,
    @JvmField val bytesReceived: Double?,
    @JvmField val packetsReceived: Double?,
    @JvmField val packetsLost: Double?,
    @JvmField val jitter: Double?,
    @JvmField val nackCount: Double?
)
