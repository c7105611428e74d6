package unnamed

/** Another name callers use for the room socket's request handler. */
typealias SocketRequester = SfuSocketHandler
