package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a data source as an InputStream; the source is opened on the first read unless the owner
 * opened it already, and closed with the stream.
 */
public final class DataSourceInputStream extends InputStream {
    public final TransferDataSource source;
    public final DataSpec dataSpec;
    public boolean opened;
    public boolean closed;
    private final byte[] single = new byte[1];

    public DataSourceInputStream(TransferDataSource source, DataSpec dataSpec) {
        this.source = source;
        this.dataSpec = dataSpec;
    }

    private void openIfNeeded() throws IOException {
        if (!opened) {
            source.open(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        openIfNeeded();
        return source.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            source.close();
            closed = true;
        }
    }
}
