package unnamed

/** The room socket's event codes under the name the connected-meetings controller uses. */
typealias ApiCommand = SocketEventCode
