package unnamed

/** Another name callers use for the room socket's event codes (the poll events among them). */
typealias PollEvent = SocketEventCode
