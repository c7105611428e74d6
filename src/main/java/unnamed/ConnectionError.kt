package unnamed

/** Another name callers use for a meeting call's failure. */
typealias ConnectionError = MeetingError
