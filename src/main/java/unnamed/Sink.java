package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import okio.Timeout;

/**
 * Receives bytes: write moves byteCount bytes out of the source buffer.
 */
public interface Sink extends Closeable, Flushable {
    void write(long byteCount, Buffer source);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
