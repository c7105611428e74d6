package unnamed

/** A handler event: a consumer's received track ended. */
object TrackEndedEvent
