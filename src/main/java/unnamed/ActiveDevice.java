package unnamed;

/** An audio device that holds an audio link while it is the routed device (a Bluetooth headset's SCO link). */
public interface ActiveDevice {
    /** Drops the link; the device stays known. */
    void stop();
}
