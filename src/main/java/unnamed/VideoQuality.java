package unnamed;

/** The video a preset asks for: its quality name (such as "hd") and frame rate. */
public class VideoQuality {
    public final String quality;
    public final int frameRate;

    public VideoQuality(String quality, int frameRate) {
        this.quality = quality;
        this.frameRate = frameRate;
    }

    /** The dimensions a quality name stands for (hd when unknown). */
    public static Resolution resolutionOf(String quality) {
        return MediaUtils.dimensionsForQuality(quality);
    }

    @Override
    public String toString() {
        return "VideoQuality(quality=" + quality + ", frameRate=" + frameRate + ')';
    }
}
