package unnamed;

/** The room socket is connecting. */
public final class SocketConnecting extends SocketEvent {
}
