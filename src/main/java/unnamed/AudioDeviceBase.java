package unnamed;

/**
 * Base of the audio-device types the audio router chooses between (wired headset, and the
 * Bluetooth, earpiece and speakerphone devices named beside it).
 */
public abstract class AudioDeviceBase {
}
