package unnamed

/** The livestream stopped with an error. */
class LivestreamErrorEvent : MeetingEvent()
