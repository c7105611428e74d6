package unnamed

/** Another name callers use for the room socket's connection states (CONNECTING, OPEN, CLOSING, CLOSED). */
typealias CloseStatus = ConnectionState
