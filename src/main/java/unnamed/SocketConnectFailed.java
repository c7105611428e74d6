package unnamed;

/** The room socket could not connect. */
public final class SocketConnectFailed extends SocketEvent {
}
