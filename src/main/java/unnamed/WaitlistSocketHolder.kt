package unnamed

/**
 * The waitlist's socket holder (a BaseController on the room socket): the socket, and the handler
 * (kind 2) that hears the host accept or reject the self participant's waiting request.
 */
fun BaseController(socket: SfuSocket): BaseController =
    LockedTrackSet(7).also {
        it.roomSocket = socket
        it.handler = SocketEventHandler(2, it)
    }

/** The holder's room socket, as the waitlist reads it. */
val LockedTrackSet.socket: SfuSocket?
    get() = roomSocket
