package unnamed;

import java.util.List;

/**
 * A DASH segment base of several segments: the initialization range, the timescale, the
 * presentation time offset, the first segment number, the segment duration (in the timescale),
 * the segment timeline (or null), and the availability offset, time-shift buffer depth and period
 * start.
 */
public abstract class MultiSegmentIndex {
    public final DashUriRange initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long segmentDuration;
    public final List segmentTimeline;
    public final long availabilityTimeOffsetUs;
    public final long timeShiftBufferDepthUs;
    public final long periodStartUnixTimeUs;

    public MultiSegmentIndex(DashUriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List segmentTimeline, long availabilityTimeOffsetUs, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.segmentDuration = duration;
        this.segmentTimeline = segmentTimeline;
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.periodStartUnixTimeUs = periodStartUnixTimeUs;
    }

    /** The initialization range of a representation. */
    public DashUriRange getInitialization(MultiSegmentRepresentation representation) {
        return initialization;
    }

    /** The number of segments in a period of the given duration, or -1 when unbounded. */
    public abstract long getSegmentCount(long periodDurationUs);

    /** The range of a segment. */
    public abstract DashUriRange getSegmentUrl(DashRepresentation representation, long segmentNumber);
}
