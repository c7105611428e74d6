package unnamed

/** A media handler's direction, as the stats code names it. */
typealias Direction = TransportDirection
