package unnamed

/** Another name callers use for the room socket's reconnection controller. */
typealias ReconnectionHandler = SocketController
