package unnamed

/** A consumer, as the stats code names it. */
typealias MediaConsumer = Consumer
