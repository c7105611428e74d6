package unnamed

/** Another name the spotlight setup uses for the room socket's event ids. */
typealias SpotlightDefaults = EventCodes
