package unnamed;

/**
 * Base of the readers of one track's payload: the sink its samples go to.
 */
public abstract class StreamReaderBase {
    public final SampleSink output;

    public StreamReaderBase(SampleSink output) {
        this.output = output;
    }
}
