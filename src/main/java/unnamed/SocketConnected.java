package unnamed;

/** The room socket connected. */
public final class SocketConnected extends SocketEvent {
}
