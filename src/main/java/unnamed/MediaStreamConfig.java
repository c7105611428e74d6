package unnamed;

import java.util.Objects;

/** The settings of one kind of sent video (camera or screen share): its quality name and frame rate. */
public final class MediaStreamConfig {
    public final String quality;
    public final int frameRate;

    public MediaStreamConfig(String quality, int frameRate) {
        this.quality = quality;
        this.frameRate = frameRate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaStreamConfig && Objects.equals(quality, ((MediaStreamConfig) other).quality)
                && frameRate == ((MediaStreamConfig) other).frameRate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(quality, frameRate);
    }

    @Override
    public String toString() {
        return "MediaStreamConfig(quality=" + quality + ", frameRate=" + frameRate + ')';
    }
}
