package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** The name the room-socket listeners give to the producer scope of the flow they feed. */
typealias EventProducer = ProducerScope<Any?>
