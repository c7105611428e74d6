package unnamed

/** A listener notification: 16 the polls were loaded, 17 a waitlisted participant left, 19 one joined. */
class ListenerCall(kind: Int) : EventAction(kind)
