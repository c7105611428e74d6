package unnamed

/** Transport event: the server's answer to a consume request and the consumers it describes, by producer. */
class ConsumerAnswerPayload(@JvmField val description: SessionDescription, @JvmField val descriptors: Map<ProducerId, ConsumerDescriptor>) : RtpHandle {
    /** The consumers, as the consume coroutine reads them. */
    val consumers: Map<ProducerId, ConsumerDescriptor>
        get() = descriptors

    /** The server's description, which the consume coroutine renegotiates with. */
    val offer: SessionDescription
        get() = description
}
