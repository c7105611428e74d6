package unnamed

/** The meeting's event emitter: the controllers' event base of kind 6, whose listeners take each meeting event. */
typealias MeetingStateEmitter = LockedTrackSet

/** Hands [event] to each listener of the set that takes one (publish). */
fun LockedTrackSet.emit(event: Any?) = publish(event)
