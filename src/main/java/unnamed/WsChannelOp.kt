package unnamed

/** Another name callers use for the room socket's event codes; [eventName] is the event's id on the socket. */
typealias WsChannelOp = SocketEventCode

val SocketEventCode.eventName: Int
    get() = id
