package unnamed;

/**
 * Callbacks for one connection. Text and binary messages arrive through separate onMessage
 * overloads.
 */
public abstract class WebSocketListener {
    public abstract void onClosed(Connection connection, int code, String reason);

    public abstract void onClosing(Connection connection, int code, String reason);

    public abstract void onFailure(Connection connection, Throwable throwable, HandshakeResponse response);

    public abstract void onMessage(Connection connection, String text);

    public abstract void onMessage(Connection connection, UnknownFields bytes);

    public abstract void onOpen(Connection connection, HandshakeResponse response);
}
