package unnamed

/** An observer event carrying a payload, as the event emitters build it. */
typealias EventEnvelope = Event
