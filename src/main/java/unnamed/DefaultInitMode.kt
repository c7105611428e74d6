package unnamed

/** The mode a meeting is initialised in when its caller asks for nothing else. */
object DefaultInitMode
