package unnamed;

/**
 * One entry of a DASH segment timeline: a (the start time, in the timescale) and its duration.
 */
public final class SegmentTimelineEntry {
    public final long a;
    public final long duration;

    public SegmentTimelineEntry(long startTime, long duration) {
        this.a = startTime;
        this.duration = duration;
    }
}
