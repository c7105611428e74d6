package unnamed

/** Another name callers use for the meeting controller. */
typealias MeetingController2 = MeetingController
