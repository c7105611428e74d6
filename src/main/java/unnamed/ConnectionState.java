package unnamed;

/**
 * Four connection states; ordinal order follows declaration order.
 */
public enum ConnectionState {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}
