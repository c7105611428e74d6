package unnamed

/** Another name callers use for a listener of the room socket's events. */
typealias SocketListener = SocketEventListener
