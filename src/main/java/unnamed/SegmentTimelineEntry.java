package unnamed;

/**
 * One entry of a DASH segment timeline: its start time (in the timescale) and its duration.
 */
public final class SegmentTimelineEntry {
    public final long startTime;
    public final long duration;

    public SegmentTimelineEntry(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
