package unnamed

/** Joining the room failed, with the join error. */
class JoinRoomFailedEvent(val error: JoinRoomError) : MeetingEvent()
