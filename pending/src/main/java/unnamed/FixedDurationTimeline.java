package unnamed;

public final class FixedDurationTimeline extends ClosableSource {
    public final long durationUs;
    public final SegmentBase segmentBase;

    public FixedDurationTimeline(long j, SegmentBase segmentBase) {
        this.durationUs = j;
        this.segmentBase = segmentBase;
    }

    @Override
    public final SegmentHandle getHandle() {
        return this.segmentBase;
    }

    @Override
    public final MimeType getReader() {
        return null;
    }

    @Override
    public final long getSize() {
        return this.durationUs;
    }
}
