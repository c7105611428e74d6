/*
 * Represents the loudspeaker as an audio device; every instance equals every other, and hashing
 * uses the fixed name so equal instances hash alike.
 */
package unnamed;

/** Audio-device type "Speakerphone": The loudspeaker. */
public final class SpeakerphoneDevice extends AudioDeviceBase {
    public final String name = "Speakerphone";

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SpeakerphoneDevice;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "SpeakerphoneDevice(name=" + this.name + ")";
    }
}
