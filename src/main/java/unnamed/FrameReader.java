package unnamed;

import java.io.Closeable;
import java.io.IOException;
import okhttp3.internal.http2.Http2Reader;

/**
 * Reads an HTTP/2 connection's frames (okhttp Http2Reader) and hands each one to the connection's
 * frame handler.
 */
public final class FrameReader implements Closeable {
    private final Http2Reader reader;
    private final Http2Reader.Handler handler;

    public FrameReader(Http2Reader reader, Http2Reader.Handler handler) {
        this.reader = reader;
        this.handler = handler;
    }

    /**
     * Reads one frame for the reader loop. requireSettings makes any frame but SETTINGS an error;
     * false means the stream has ended.
     */
    public final boolean nextFrame(boolean requireSettings, Http2ReaderTask loop) throws IOException {
        return reader.nextFrame(requireSettings, handler);
    }

    @Override
    public final void close() throws IOException {
        reader.close();
    }
}
