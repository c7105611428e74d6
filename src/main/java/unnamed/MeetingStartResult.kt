package unnamed

/** The join of the room failed after the socket had joined it. */
class MeetingStartResult : JoinRoomError("join room failed")
