package unnamed

/** The socket event id of each room-socket event. */
object EventCodes {
    fun code(event: SocketEventCode): Int = event.code

    fun eventId(event: SocketEventCode): Int = event.id
}
