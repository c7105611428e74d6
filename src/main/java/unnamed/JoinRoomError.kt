package unnamed

/** Joining the room failed; [message] says why when known. */
class JoinRoomError(val message: String?)
