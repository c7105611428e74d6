package unnamed

/** A failed room-socket connect or send, with the reason. */
class MeetingStartFailure(val error: SocketError) : SocketResult() {
    val reason: SocketError get() = error

    /** A failed join, posted with the join error's message as the failure. */
    constructor(error: JoinRoomError) : this(SendFailedError(Exception(error.message)))
}
