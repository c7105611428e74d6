package unnamed

/** Another name callers use for the room socket's event codes (the polls request among them). */
typealias SocketMessageType = SocketEventCode
