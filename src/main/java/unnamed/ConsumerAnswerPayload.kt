package unnamed

/** Transport event: the server's answer to a consume request and the consumers it describes, by producer. */
class ConsumerAnswerPayload(@JvmField val description: SessionDescription, @JvmField val descriptors: Map<ProducerId, ConsumerDescriptor>)
