package unnamed

/**
 * The meeting's event emitter: the controllers' event base of kind 6 (a ConsumerState, as the
 * participant, self and plugin controllers take it), whose listeners take each meeting event.
 */
typealias MeetingStateEmitter = ConsumerState

/** Hands [event] to each listener of the set that takes one (publish). */
fun LockedTrackSet.emit(event: Any?) = publish(event)
