package unnamed

/** A remote peer's producer that the receive transport is asked to consume. */
class RemoteProducer(
    @JvmField val peerId: String,
    @JvmField val participantId: String,
    @JvmField val producerId: ProducerId,
    @JvmField var paused: Boolean,
    @JvmField val screenShare: Boolean,
    @JvmField val kind: String,
    @JvmField val appData: Map<String, Any?>,
) {
    /**
     * A producer that a room broadcast announced: its [id], its peer ([participantId]), label, kind
     * ("audio" or "video"), pause and screen-share flags and media tag (the label and tag go in appData).
     */
    constructor(id: String, participantId: String, label: String, kind: String, paused: Boolean, screenShare: Boolean, mediaTag: String) :
        this(participantId, participantId, ProducerId(id), paused, screenShare, kind, mapOf("label" to label, "mediaTag" to mediaTag))

    /** The producer's id, as the room controller compares it with its consumers' producer ids. */
    val id: String get() = producerId.value
}

/** The name the SFU client gives to a producer it is to consume. */
typealias ProducerInfo = RemoteProducer
