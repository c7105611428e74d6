package unnamed;

/**
 * A segment base: where its initialization data lies, its timescale and its presentation offset.
 */
public class BaseTimeSpan {
    public final SpanSource initialization;
    public final long timescale;
    public final long presentationTimeOffset;

    public BaseTimeSpan(SpanSource initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }
}
