package unnamed;

/** Told when a Bluetooth headset connects or disconnects. */
public interface HeadsetListener {
    void onBluetoothHeadsetStateChanged(boolean connected);
}
