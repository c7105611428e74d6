package unnamed

/** A failed room-socket connect or send, with the reason. */
class MeetingStartFailure(val error: SocketError) : SocketResult() {
    val reason: SocketError get() = error
}
