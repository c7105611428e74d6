package unnamed

/** Call-stats event data of an entry that carries none. */
object EmptyPayload : MetaData()
