package unnamed

/** A connected room as the socket sends it (the ConnectedMeeting message). */
typealias RoomInfo = ConnectedMeeting

/** The room as the connected-meetings controller keeps it: its id, title and peers. */
fun RoomInfo.toConnectedMeeting(): ConnectedMeeting = ConnectedMeeting(id, title, participants)
