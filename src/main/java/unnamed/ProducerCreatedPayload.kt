package unnamed

/** Transport event: a producer was created. */
class ProducerCreatedPayload(@JvmField val producer: Producer)
