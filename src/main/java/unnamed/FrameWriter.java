package unnamed;

import java.io.Closeable;
import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

/**
 * Writes an HTTP/2 connection's frames (okhttp Http2Writer) for its queued tasks. Error codes are
 * ErrorCode ordinals plus one (1 NO_ERROR, 2 PROTOCOL_ERROR, 9 CANCEL).
 */
public final class FrameWriter implements Closeable {
    private final Http2Writer writer;

    public FrameWriter(Http2Writer writer) {
        this.writer = writer;
    }

    /** A PING frame carrying the two payload words; ack marks the reply to a peer's ping. */
    public final void writeRange(int payload1, int payload2, boolean ack) throws IOException {
        writer.ping(ack, payload1, payload2);
    }

    /** An RST_STREAM frame that resets streamId with the given code. */
    public final void release(int streamId, int code) throws IOException {
        writer.rstStream(streamId, ErrorCode.values()[code - 1]);
    }

    /** A GOAWAY frame with the given code: the connection takes no new streams. */
    public final void goAway(int lastStreamId, int code) throws IOException {
        writer.goAway(lastStreamId, ErrorCode.values()[code - 1], new byte[0]);
    }

    @Override
    public final void close() throws IOException {
        writer.close();
    }
}
