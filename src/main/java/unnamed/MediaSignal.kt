package unnamed

/** A media event (connection state, ICE candidate, gathering update) emitted on a unified plan's flow. */
data class MediaSignal(val event: Any?)
