package unnamed

/** A consumer's audio figures from its inbound-rtp stats entry. */
data class AudioConsumerStats(
    @JvmField val audioLevel: Double?,
    @JvmField val concealedSamples: Double?,
    @JvmField val concealmentEvents: Double?,
    @JvmField val jitterBufferDelay: Double?,
    @JvmField val jitterBufferEmittedCount: Double?,
    @JvmField val totalAudioEnergy: Double?,
    @JvmField val totalSamplesDuration: Double?,
    @JvmField val totalSamplesReceived: Double?,
    @JvmField val bytesReceived: Double?,
    @JvmField val packetsReceived: Double?,
    @JvmField val packetsLost: Double?,
    @JvmField val jitter: Double?,
    @JvmField val nackCount: Double?
)
