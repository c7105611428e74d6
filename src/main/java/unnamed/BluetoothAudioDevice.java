/*
 * Any two instances are equal and hash alike, so AudioRouter's list comparison and user selection
 * treat each fresh instance as the same device.
 */
package unnamed;

/** Audio-device type "Bluetooth": A Bluetooth headset (audio over SCO). */
public final class BluetoothAudioDevice extends AudioDeviceBase {
    public final String name = "Bluetooth";

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BluetoothAudioDevice;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "BluetoothAudioDevice(name=" + this.name + ")";
    }
}
