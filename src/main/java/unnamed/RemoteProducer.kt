package unnamed

/** A remote peer's producer that the receive transport is asked to consume. */
class RemoteProducer(
    @JvmField val peerId: String,
    @JvmField val participantId: String,
    @JvmField val producerId: ProducerId,
    @JvmField val paused: Boolean,
    @JvmField val screenShare: Boolean,
    @JvmField val kind: String,
    @JvmField val appData: Map<String, Any?>,
) {
    /** The producer's id, as the room controller compares it with its consumers' producer ids. */
    val id: String get() = producerId.value
}

/** The name the SFU client gives to a producer it is to consume. */
typealias ProducerInfo = RemoteProducer
