package unnamed

/** A waitlist notification: 18 a waiting participant left the waiting room. */
class ListenerCallback(kind: Int) : EventAction(kind)
