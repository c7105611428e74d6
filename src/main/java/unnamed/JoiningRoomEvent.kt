package unnamed

/** The self participant started joining the room. */
object JoiningRoomEvent : MeetingEvent()
