package unnamed;

import java.io.IOException;

/**
 * The degraded ping that a stream timeout sends on its connection: a PING frame with payload 2, 0
 * that the peer has to answer within the pong deadline. A failed write fails the connection.
 * kind 0 is the only one used.
 */
public final class PingRunnable extends Task {
    public final int kind;
    public final Transport transport;

    public PingRunnable(String name, int kind, Transport transport) {
        super(name, true);
        this.kind = kind;
        this.transport = transport;
    }

    @Override
    public final long execute() {
        try {
            transport.channel.writeRange(2, 0, false);
        } catch (IOException e) {
            transport.reportError(2, 2, e);
        }
        return -1;
    }
}
