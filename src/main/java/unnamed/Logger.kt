package unnamed

/** Another name callers use for the SDK logger. */
typealias Logger = RtkLogger
