/*
 * Wraps a downstream sink: write moves bytes from the caller's buffer into the internal one, then
 * forwards only complete segments, so small writes reach sink in segment-sized chunks. Flush and
 * close forward the remainder. After close sets closed, write, emitCompleteSegments and flush
 * throw, and a second close returns quietly.
 */
package unnamed;

import okio.Timeout;

/**
 * Collects writes in buffer and passes them to sink: full segments as they fill, the rest on flush
 * and close.
 */
public final class BufferedSink implements Sink {
    public final Buffer buffer = new Buffer();
    public final Sink sink;
    public boolean closed;

    public BufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteCount, source);
        emitCompleteSegments();
    }

    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // This leaves out a tail segment that can still take bytes, so that segment keeps filling
        // before it is sent.
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0L) {
            this.sink.write(byteCount, this.buffer);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (this.buffer.size > 0L) {
            this.sink.write(this.buffer.size, this.buffer);
        }
        // Pushes sink's own buffered bytes onward after handing it everything held here.
        this.sink.flush();
    }

    /**
     * Writes what is buffered, then closes sink; the first failure is rethrown after both steps.
     */
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        RuntimeException thrown = null;
        try {
            if (this.buffer.size > 0L) {
                this.sink.write(this.buffer.size, this.buffer);
            }
        } catch (RuntimeException e) {
            thrown = e;
        }
        try {
            this.sink.close();
        } catch (RuntimeException e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        // This is set even when a step failed, so a second close returns without writing or
        // closing again.
        this.closed = true;
        if (thrown != null) {
            throw thrown;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }
}
