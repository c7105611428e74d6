package unnamed

/** A handler's send transceiver, as the stats code names it. */
typealias TransceiverEntry = Producer2
