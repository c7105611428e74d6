package unnamed;

/**
 * One media permission of a participant preset (video, audio or screenshare), as the service names it.
 */
public final class MediaPresetSetting {
    public final String value;

    public MediaPresetSetting(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPresetSetting && this.value.equals(((MediaPresetSetting) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MediaPresetSetting(value=" + this.value + ")";
    }
}
