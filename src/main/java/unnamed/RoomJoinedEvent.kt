package unnamed

/** The self participant joined the room: the room's id, title, detail (description or start time), meeting type and design token. */
class RoomJoinedEvent(
    val roomId: String,
    val title: String,
    val detail: String,
    val meetingType: String,
    val designToken: Any?,
) : MeetingEvent()
