package unnamed

/** A transport event: the [consumer] was created. */
class ConsumerCreatedPayload(@JvmField val consumer: Consumer)

/** The name the consumer creator gives to it. */
typealias ConsumerEvent = ConsumerCreatedPayload
