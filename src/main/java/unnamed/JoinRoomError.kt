package unnamed

/** Joining the room failed; [message] says why when known. */
open class JoinRoomError(val message: String?)
