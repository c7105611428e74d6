package unnamed

/** Another name callers use for the room socket's event codes (the chat events among them). */
typealias ChatSocketEvent = SocketEventCode
