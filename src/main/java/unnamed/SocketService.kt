package unnamed

/** Another name callers use for the room socket service. */
typealias SocketService = SfuSocket
