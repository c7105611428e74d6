/*
 * Four media source kinds, with one shared CompanionHolder built with 24.
 */
package unnamed;

public enum MediaSourceType {
    CAM,
    MIC,
    SCREENSHARE_VIDEO,
    SCREENSHARE_AUDIO;

    public static final CompanionHolder CODEC_CACHE = new CompanionHolder(24);
}
