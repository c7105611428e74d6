package unnamed;

/** Hears one kind of room broadcast: its event name, code and payload; a room-socket listener too. */
public interface BroadcastListener extends SocketEventListener {
    void onMessage(String event, int code, byte[] payload);

    /** The room socket's event, heard as a broadcast. */
    @Override
    default void onSocketEvent(String messageId, int event, byte[] payload) {
        onMessage(messageId, event, payload);
    }
}
