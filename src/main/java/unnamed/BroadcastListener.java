package unnamed;

/** Hears one kind of room broadcast: its event name, code and payload. */
public interface BroadcastListener {
    void onMessage(String event, int code, byte[] payload);
}
