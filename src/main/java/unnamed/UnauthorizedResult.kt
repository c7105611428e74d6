package unnamed

/** Another name callers use for a coded meeting failure. */
typealias UnauthorizedResult = MeetingError
