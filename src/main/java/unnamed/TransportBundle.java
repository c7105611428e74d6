/*
 * Immutable holder that groups a connection with its session state and consumer state; the
 * consumer state is exposed as the field codec.
 */
package unnamed;

public final class TransportBundle {
    public final Connection connection;
    public final SessionState session;
    public final ConsumerState codec;

    public TransportBundle(Connection connection, SessionState sessionState, ConsumerState consumerState) {
        this.connection = connection;
        this.session = sessionState;
        this.codec = consumerState;
    }
}
