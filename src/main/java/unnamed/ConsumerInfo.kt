package unnamed

/** The name the consumer tasks give to a consumer whose id they drop. */
typealias ConsumerInfo = Consumer
