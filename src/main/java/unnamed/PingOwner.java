package unnamed;

/**
 * An HTTP/2 stream as its timeout (PingTask) uses it: its connection, and setState(code), which
 * closes the stream once with that code and has the connection reset it (RST_STREAM).
 */
public final class PingOwner {
    public final int id;
    public final Transport transport;
    private int errorCode;

    public PingOwner(int id, Transport transport) {
        this.id = id;
        this.transport = transport;
    }

    public final void setState(int code) {
        synchronized (this) {
            if (errorCode != 0) {
                return;
            }
            errorCode = code;
            notifyAll();
        }
        transport.scheduler.schedule(new PendingTask(transport.name + "[" + id + "] writeSynReset", transport, id, code, 2), 0L);
    }
}
