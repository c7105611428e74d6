package unnamed

/** Another name callers use for the meeting client (TransportInit) that a MeetingController works for. */
typealias MeetingClient = TransportInit

/** Joins the client's meeting room; one of the two callbacks reports how that went. */
suspend fun MeetingClient.joinRoom(onSuccess: () -> Unit, onFailure: (MeetingError) -> Unit) =
    (controller as MeetingController).joinRoomInternal(onSuccess, onFailure)
