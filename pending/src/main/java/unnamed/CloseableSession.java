package unnamed;

import java.io.Closeable;
import java.util.Objects;

/**
 * source and sink must be non-null when built; close hands everything to closer.complete.
 */
public final class CloseableSession implements Closeable {
    public final StreamCloser closer;
    public final SourceStream source;
    public final SinkStream sink;

    public CloseableSession(SourceStream wVar, SinkStream vVar, StreamCloser zyVar) {
        this.closer = zyVar;
        this.source = Objects.requireNonNull(wVar);
        this.sink = Objects.requireNonNull(vVar);
    }

    @Override
    public void close() {
        this.closer.complete(true, true, null);
    }
}
