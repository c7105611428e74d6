package unnamed

/** The meeting finished initialising. */
class InitializedEvent : MeetingEvent()
