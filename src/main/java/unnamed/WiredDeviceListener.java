package unnamed;

/** Told when a wired headset is plugged in or out. */
public interface WiredDeviceListener {
    void onDeviceConnected();

    void onDeviceDisconnected();
}
