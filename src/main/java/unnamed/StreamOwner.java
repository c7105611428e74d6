package unnamed;

/**
 * A progressive media period as its sample streams see it: a sample queue per track, the loader,
 * the error policy and the type of data loaded, whether loading finished, and whether a reset to
 * a new position is pending. It notes which tracks were read and which ran empty.
 */
public final class StreamOwner {
    public final SampleQueue[] sampleQueues;
    public final LockedTrackSet trackSet;
    public final TaskQueue errorPolicy;
    public final int dataType;
    public boolean loadingFinished;
    /** The position a pending reset goes to, or the unset time when none is pending. */
    public long pendingResetPositionUs = MediaTimeConversions.TIME_UNSET;
    public final boolean[] trackAccessed;
    public final boolean[] trackEmpty;

    public StreamOwner(SampleQueue[] sampleQueues, LockedTrackSet trackSet, TaskQueue errorPolicy, int dataType) {
        this.sampleQueues = sampleQueues;
        this.trackSet = trackSet;
        this.errorPolicy = errorPolicy;
        this.dataType = dataType;
        this.trackAccessed = new boolean[sampleQueues.length];
        this.trackEmpty = new boolean[sampleQueues.length];
    }

    public boolean isResetPending() {
        return pendingResetPositionUs != MediaTimeConversions.TIME_UNSET;
    }

    public void onTrackAccess(int track) {
        trackAccessed[track] = true;
        trackEmpty[track] = false;
    }

    public void onTrackEmpty(int track) {
        trackEmpty[track] = true;
    }
}
