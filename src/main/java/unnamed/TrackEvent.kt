package unnamed

/**
 * A remote track that the receive transport's peer connection got: the id of its source (stream),
 * its receiver, the track and its options. sourceId and the track's kind key it to the consumer
 * that waits for it.
 */
class TrackEvent(
    @JvmField val sourceId: String,
    @JvmField val receiver: RtpReceiverHolder?,
    @JvmField val track: TrackHandle?,
    @JvmField val options: Any?,
)
