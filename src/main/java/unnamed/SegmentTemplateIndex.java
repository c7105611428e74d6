/*
 * DASH segment index whose initialization and media URLs are built from URL templates. The segment
 * count comes from the first source available: an explicit timeline, an end number, or the period
 * duration divided by the segment duration.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class SegmentTemplateIndex extends MultiSegmentIndex {

    public final DashUrlTemplate initializationTemplate;
    public final DashUrlTemplate mediaTemplate;
    
    /**
     * -1 means no end number; getSegmentCount then falls back to the period duration.
     */
    public final long endNumber;

    public SegmentTemplateIndex(DashUriRange initialization, long timescale, long timeOffset, long startNumber, long endNumber, long duration, List segments, long availabilityOffset,
    DashUrlTemplate initializationTemplate, DashUrlTemplate mediaTemplate, long bufferDepth, long periodStart) {
        super(initialization, timescale, timeOffset, startNumber, duration, segments, availabilityOffset, bufferDepth, periodStart);
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.endNumber = endNumber;
    }

    @Override
    public DashUriRange getInitialization(MultiSegmentRepresentation representation) {
        DashUriRange initialization;
        // With an initialization template, the URL is built from the format's id and bitrate, with
        // segment number and time both 0. Otherwise the fixed initialization range from the base
        // class is returned.
        if (this.initializationTemplate != null) {
            RepresentationFormat format = representation.format;
            initialization = new DashUriRange(0, this.initializationTemplate.buildUrl(format.id, 0, format.bitrate, 0), -1);
        } else {
            initialization = this.initialization;
        }
        return initialization;
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
        List list = this.segmentTimeline;
        if (list != null) {
            // An explicit timeline always wins: the count is its number of entries.
            return (long) list.size();
        }
        long end = this.endNumber;
        if (end != -1) {
            // The range is inclusive; for example, startNumber 1 and endNumber 10 give 10
            // segments.
            return (end - this.startNumber) + 1;
        }
        if (periodDurationUs != MediaTimeConversions.TIME_UNSET) {
            int ignored = SdkLevel.SDK_INT;
            // Computes ceil(periodDurationUs × timescale / (segmentDuration × 1,000,000)) in
            // BigInteger so the products cannot overflow. Example: 10,000,000 µs, timescale 1000
            // and duration 4000 give 10^10 / 4×10^9 = 2.5, rounded up to 3.
            BigInteger bigIntegerExact = new BigDecimal(BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(this.timescale))).divide(new BigDecimal(BigInteger.valueOf(this.segmentDuration).multiply(BigInteger.valueOf(1000000))), 0, RoundingMode.CEILING).toBigIntegerExact();
            return bigIntegerExact.longValue();
        }
        // -1 signals an unknown count: no timeline, no end number and an unset period duration.
        return -1;
    }

    @Override
    public DashUriRange getSegmentUrl(DashRepresentation representation, long segmentNumber) {
        long time;
        List list = this.segmentTimeline;
        long startNumber = this.startNumber;
        if (list != null) {
            // The timeline is indexed by segmentNumber - startNumber; a number outside the
            // timeline throws IndexOutOfBoundsException.
            time = ((SegmentTimelineEntry) list.get((int) (segmentNumber - startNumber))).startTime;
        } else {
            // Without a timeline, segments are evenly spaced; for example, start 5, number 8 and
            // duration 2000 give time 6000 in timescale units.
            time = (segmentNumber - startNumber) * this.segmentDuration;
        }
        RepresentationFormat format = representation.format;
        return new DashUriRange(0, this.mediaTemplate.buildUrl(format.id, segmentNumber, format.bitrate, time), -1);
    }
}
