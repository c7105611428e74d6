package unnamed;

/**
 * What a failed load could fall back to: how many locations and tracks there are, and how many of
 * each are excluded already.
 */
public final class FallbackInfo {
    public final int locationCount;
    public final int excludedLocationCount;
    public final int trackCount;
    public final int excludedTrackCount;

    public FallbackInfo(int locationCount, int excludedLocationCount, int trackCount, int excludedTrackCount) {
        this.locationCount = locationCount;
        this.excludedLocationCount = excludedLocationCount;
        this.trackCount = trackCount;
        this.excludedTrackCount = excludedTrackCount;
    }
}
