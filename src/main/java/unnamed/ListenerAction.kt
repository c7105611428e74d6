package unnamed

/** A listener notification: 1 a poll was added or changed. */
open class ListenerAction(kind: Int) : EventAction(kind)
