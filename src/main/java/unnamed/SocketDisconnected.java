package unnamed;

/** The room socket closed with code (1000: a normal closure). */
public final class SocketDisconnected extends SocketEvent {
    public final int code;

    public SocketDisconnected(int code) {
        this.code = code;
    }
}
