package unnamed

/** Joining the meeting's room failed with [error]. */
class JoinFailedEvent(val error: MeetingError) : MeetingEvent()
