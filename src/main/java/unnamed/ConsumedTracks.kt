package unnamed

/**
 * The consumers a consume answer made, by producer id. The SFU names each consumer's remote track
 * after the consumer (its SDP's msid is "peer consumer"); the RTP parameters are in its SDP.
 */
class ConsumedTracks(idsByProducer: Map<String, String>) {
    val consumers: Map<String, ConsumerEntry> = idsByProducer.mapValues { ConsumerEntry(it.value, RtpInfo(it.value, null)) }
}

/** One consumer of a consume answer: its id and its track. */
class ConsumerEntry(@JvmField val id: String, @JvmField val rtpInfo: RtpInfo?)

/** A consumer's remote track id, and its RTP parameters when the answer gives them. */
class RtpInfo(@JvmField val trackId: String, @JvmField val rtpParameters: Any?)
