package unnamed

/**
 * The room socket's connection state reported to the socket controller's listener: its [status],
 * whether it [reconnecting] and the failed [attempt] count. (The name ConnectionState is the
 * socket/peer-connection enum of the build.)
 */
data class SocketConnectionState(val status: ConnectionStatus, val reconnecting: Boolean, val attempt: Int)
