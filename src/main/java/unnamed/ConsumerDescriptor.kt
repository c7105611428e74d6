package unnamed

/**
 * A consumer as the server described it: its id, remote track, RTP parameters, state, kind, peer
 * and app data; the producer, consumer type and label when the answer names them.
 */
class ConsumerDescriptor(
    @JvmField val consumerId: ConsumerId,
    @JvmField val trackId: String,
    @JvmField val rtpParameters: Any?,
    @JvmField val paused: Boolean,
    @JvmField val screenShare: Boolean,
    @JvmField val kind: MediaKind,
    @JvmField val participantId: String,
    @JvmField val peerId: String,
    @JvmField val appData: Map<String, Any?>,
    @JvmField val producerId: String? = null,
    @JvmField val type: String? = null,
    @JvmField val label: String? = null,
) {
    val id: String
        get() = consumerId.value
}
