package unnamed

/** Another name callers use for the room socket's event codes. */
typealias SocketEventType = SocketEventCode
