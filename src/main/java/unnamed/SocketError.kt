package unnamed

/** Why a room-socket operation failed: the socket is not connected, or the send threw. */
sealed class SocketError
