package unnamed

/** A producer, as the stats code names it. */
typealias MediaProducer = Producer
