package unnamed

/** A transport event: the [consumer] was created. */
class ConsumerCreatedPayload(@JvmField val consumer: Consumer)
