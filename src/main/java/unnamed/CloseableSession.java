/*
 * Bundles a buffered source and sink with a StreamCloser so they can be used as one Closeable;
 * close hands off to the closer and does not close either stream itself.
 */
package unnamed;

import java.io.Closeable;
import java.util.Objects;
import okio.BufferedSink;
import okio.BufferedSource;

public final class CloseableSession implements Closeable {
    public final StreamCloser closer;
    public final BufferedSource source;
    public final BufferedSink sink;

    public CloseableSession(BufferedSource wVar, BufferedSink vVar, StreamCloser zyVar) {
        this.closer = zyVar;
        this.source = Objects.requireNonNull(wVar);
        this.sink = Objects.requireNonNull(vVar);
    }

    @Override
    public void close() {
        this.closer.complete(true, true, null);
    }
}
