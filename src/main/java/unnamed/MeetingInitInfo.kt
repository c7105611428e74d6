package unnamed

/** Another name callers use for the meeting's init parameters. */
typealias MeetingInitInfo = MeetingParams
