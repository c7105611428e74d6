package unnamed

/** State of the room socket's connection as the socket controller reports it. */
enum class ConnectionStatus {
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
    FAILED
}
