package unnamed

/** The meeting's connection before anything has connected. */
object IdleState
