package unnamed

/** Another name callers use for the SDK's logger. */
typealias AppLogger = RtkLogger
