package unnamed

/** Emitted when the peer connection state changes. */
data class ConnectionStateChanged(val state: ConnectionState)
