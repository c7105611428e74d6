package unnamed

/** Connection state of one media transport (its peer connection). */
enum class RoomState {
    New, Connecting, Connected, Failed, Disconnected, Closed;

    companion object {
        /** The transport state of a peer connection state (and of the socket states, by meaning). */
        fun of(state: ConnectionState): RoomState = when (state) {
            ConnectionState.New -> New
            ConnectionState.CONNECTING, ConnectionState.Connecting -> Connecting
            ConnectionState.OPEN, ConnectionState.Connected -> Connected
            ConnectionState.Failed -> Failed
            ConnectionState.CLOSING, ConnectionState.Disconnected -> Disconnected
            ConnectionState.CLOSED, ConnectionState.Closed -> Closed
        }
    }
}
