package unnamed;

/**
 * Four connection states; ordinal order follows declaration order.
 */
public enum ConnectionState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    // Peer connection states, after the four socket states so that their ordinals stay.
    New,
    Connecting,
    Connected,
    Disconnected,
    Failed,
    Closed
}
