package unnamed;

import java.util.List;

/**
 * A DASH segment base of several segments: the initialization range a, the timescale b, the
 * presentation time offset c, the first segment number d, the segment duration e (in the
 * timescale), the segment timeline f (or null), and the availability offset, time-shift buffer
 * depth and period start.
 */
public abstract class MultiSegmentIndex {
    public final DashUriRange a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final List f;
    public final long availabilityTimeOffsetUs;
    public final long timeShiftBufferDepthUs;
    public final long periodStartUnixTimeUs;

    public MultiSegmentIndex(DashUriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List segmentTimeline, long availabilityTimeOffsetUs, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        this.a = initialization;
        this.b = timescale;
        this.c = presentationTimeOffset;
        this.d = startNumber;
        this.e = duration;
        this.f = segmentTimeline;
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.periodStartUnixTimeUs = periodStartUnixTimeUs;
    }

    /** The initialization range of a representation. */
    public DashUriRange a(MultiSegmentRepresentation representation) {
        return a;
    }

    /** The number of segments in a period of the given duration, or -1 when unbounded. */
    public abstract long d(long periodDurationUs);

    /** The range of a segment. */
    public abstract DashUriRange h(DashRepresentation representation, long segmentNumber);
}
