package unnamed;

/**
 * A transport stream program's timestamp adjuster: the time its first sample maps to. A program
 * that needs its own adjuster starts from a copy of another's state.
 */
public final class TrackOutput extends HeaderList {
    public final long firstSampleTimestampUs;

    public TrackOutput(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long copyState() {
        return firstSampleTimestampUs;
    }
}
