/*
 * Two unrelated sink behaviours share one class, and mode picks between them. In mode 0, bytes
 * written in are compressed with a Deflater, and the compressed output goes into a BufferedSink
 * built around the given buffer. In mode 1, writes and flushes pass straight to the sink held by a
 * Sink2. In that mode, close detaches the timeout and sets the Sink2's state. The source and
 * delegate fields hold different types in each mode, so every method casts them according to mode.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;
import okhttp3.internal._UtilCommonKt;
import okio.Timeout;

public final class DeflaterSink implements Sink {
    /**
     * Set once by close and never reset; in mode 1 it also makes write throw and flush do nothing.
     */
    public boolean closed;
    /**
     * 0 means deflating and 1 means forwarding; it is fixed by whichever constructor ran.
     */
    public final int mode;
    /**
     * A Deflater in mode 0 and a Sink2 in mode 1.
     */
    public final Object source;
    /**
     * The BufferedSink in mode 0; in mode 1, a ForwardingTimeout that wraps the inner sink's
     * timeout.
     */
    public final Object delegate;

    public DeflaterSink(Buffer buffer, Deflater deflater) {
        this.mode = 0;
        BufferedSink realBufferedSink = new BufferedSink(buffer);
        this.delegate = realBufferedSink;
        this.source = deflater;
    }

    public DeflaterSink(Sink2 sink) {
        this.mode = 1;
        this.source = sink;
        // Wrapping the timeout lets close later point the wrapper at Timeout.NONE, so callers
        // holding this sink's timeout are cut off from the inner one.
        this.delegate = new ForwardingTimeout(sink.sink.timeout());
    }

    // Deflates into the buffer's tail segment until the deflater needs more input.
    public void deflate(boolean syncFlush) {
        try {
            Deflater deflater = (Deflater) this.source;
            BufferedSink sink = (BufferedSink) this.delegate;
            Buffer buffer = sink.buffer;
            // Each pass fills the free room of the writable tail segment, whose capacity is 8192
            // bytes; with limit 8000, deflate may add at most 192 bytes. The loop returns only
            // once a pass produced nothing and the deflater asks for input.
            while (true) {
                Segment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int limit = segment.limit;
                int deflated;
                try {
                    if (syncFlush) {
                        // SYNC_FLUSH forces out compressed data still held inside the deflater, so
                        // a flush delivers everything written so far.
                        deflated = deflater.deflate(data, limit, 8192 - limit, Deflater.SYNC_FLUSH);
                    } else {
                        deflated = deflater.deflate(data, limit, 8192 - limit);
                    }
                } catch (NullPointerException e) {
                    // Deflater throws NullPointerException once end() has been called, and that is
                    // reported here as an IOException.
                    throw new IOException("Deflater already closed", e);
                }
                if (deflated > 0) {
                    segment.limit += deflated;
                    buffer.size += (long) deflated;
                    // Completed segments are handed on to the underlying sink, so compressed
                    // output does not pile up in this buffer.
                    sink.emitCompleteSegments();
                    continue;
                }
                if (deflater.needsInput()) {
                    // If the tail segment received no bytes, it is unlinked and returned to the
                    // pool, so no empty segment stays in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            // This lets the checked IOException escape a method that does not declare it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Timeout timeout() {
        // Mode 0 uses the timeout of the sink under the BufferedSink; mode 1 returns its own
        // forwarding wrapper.
        switch (this.mode) {
            case 0:
                return ((BufferedSink) this.delegate).sink.timeout();
            default:
                return (ForwardingTimeout) this.delegate;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return "DeflaterSink(" + ((Sink) ((BufferedSink) this.delegate)) + ')';
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(long byteCount, Buffer buffer) {
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                // Rejects a byteCount that is negative or larger than buffer.size.
                _UtilCommonKt.checkOffsetAndCount(buffer.size, 0L, byteCount);
                // The source buffer is consumed one segment at a time. With byteCount 10000 and
                // 8192 readable bytes in the head segment, the first pass feeds 8192 bytes and
                // recycles that segment, and the second feeds 1808 bytes from the next one.
                while (byteCount > 0) {
                    Segment segment = buffer.head;
                    segment.getClass();
                    int min = (int) Math.min(byteCount, segment.limit - segment.pos);
                    ((Deflater) obj).setInput(segment.data, segment.pos, min);
                    // setInput points at the segment's own array, and deflate returns only once
                    // that input is used up. That is why the segment may be advanced and recycled
                    // right after.
                    deflate(false);
                    long consumed = (long) min;
                    buffer.size -= consumed;
                    int pos = segment.pos + min;
                    segment.pos = pos;
                    if (pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    byteCount -= consumed;
                }
                return;
            default:
                if (!this.closed) {
                    long size = buffer.size;
                    byte[] empty = _UtilCommonKt.EMPTY_BYTE_ARRAY;
                    // The same range rule as mode 0, checked inline; a negative count, negative
                    // size, or count above size throws ArrayIndexOutOfBoundsException.
                    if (byteCount < 0L || 0L > size || size < byteCount) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    ((Sink2) obj).sink.write(byteCount, buffer);
                    return;
                }
                // Writing after close fails in mode 1.
                throw new IllegalStateException("closed");
        }
    }

    @Override
    public final void close() {
        try {
            Object obj = this.delegate;
            switch (this.mode) {
                case 0:
                    Object obj2 = this.source;
                    Deflater deflater = (Deflater) obj2;
                    // The deflater is finished and drained, then end() frees it, then the buffered
                    // sink is closed. Each step runs even if an earlier one threw, the first
                    // failure is kept, and closed is set before that failure is rethrown, so a
                    // second close does nothing.
                    if (!this.closed) {
                        Throwable th = null;
                        try {
                            deflater.finish();
                            deflate(false);
                        } catch (Throwable th2) {
                            th = th2;
                        }
                        try {
                            deflater.end();
                        } catch (Throwable th3) {
                            if (th == null) {
                                th = th3;
                            }
                        }
                        try {
                            ((BufferedSink) obj).close();
                        } catch (Throwable th4) {
                            if (th == null) {
                                th = th4;
                            }
                        }
                        this.closed = true;
                        if (th != null) {
                            throw th;
                        }
                        return;
                    }
                    return;
                default:
                    Sink2 sink = (Sink2) this.source;
                    if (!this.closed) {
                        // closed is set first, so a repeated close skips the timeout cleanup.
                        this.closed = true;
                        ForwardingTimeout forwardingTimeout = (ForwardingTimeout) obj;
                        Timeout timeout = forwardingTimeout.delegate;
                        // The wrapper is swapped to Timeout.NONE before the original timeout's
                        // timeout and deadline are cleared.
                        forwardingTimeout.delegate = Timeout.NONE;
                        timeout.clearTimeout();
                        timeout.clearDeadline();
                        sink.state = 3;
                        return;
                    }
                    return;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void flush() {
        Object obj = this.delegate;
        switch (this.mode) {
            case 0:
                // Pending compressed bytes are sync-flushed into the buffer before the buffer
                // itself is flushed downstream.
                deflate(true);
                ((BufferedSink) obj).flush();
                return;
            default:
                // Unlike write, a flush after close is ignored silently rather than failing.
                if (!this.closed) {
                    ((Sink2) this.source).sink.flush();
                    return;
                }
                return;
        }
    }

    // Rethrows checked exceptions from methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
