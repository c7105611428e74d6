package unnamed

/** Another name callers use for a coded meeting failure. */
typealias ConnectError = MeetingError
