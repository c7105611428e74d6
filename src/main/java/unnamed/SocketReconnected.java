package unnamed;

/** The room socket connected again after a drop. */
public final class SocketReconnected extends SocketEvent {
}
