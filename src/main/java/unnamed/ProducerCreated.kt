package unnamed

/** Emitted on the send transport when a producer has been created. */
class ProducerCreated(@JvmField val producer: Producer)

/** Emitted after ProducerCreated when the producer sends end-to-end encrypted media. */
class E2eeProducerActivated
