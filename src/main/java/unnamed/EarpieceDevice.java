/*
 * Models the earpiece audio route as a fixed value with a constant name.
 */
package unnamed;

/** Audio-device type "Earpiece": The phone's earpiece. */
public final class EarpieceDevice extends AudioDeviceBase {
    public final String name = "Earpiece";

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, because the class holds no state but its fixed name.
        return obj instanceof EarpieceDevice;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "EarpieceDevice(name=" + this.name + ")";
    }
}
