package unnamed

/** The meeting could not be initialised. */
class InitFailedEvent : MeetingEvent()
