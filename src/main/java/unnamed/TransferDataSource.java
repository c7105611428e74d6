/*
 * Wraps one data source from the factory, passing open, read and close through and adding each
 * read's byte count to bytesTransferred.
 */
package unnamed;

import java.io.IOException;

/**
 * A source made by the factory, counting the bytes read through it.
 */
public final class TransferDataSource {
    public final DataSource upstream;
    public long bytesTransferred;

    public TransferDataSource(DataSourceFactory factory) {
        this.upstream = factory.createDataSource();
    }

    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = upstream.read(buffer, offset, length);
        // -1 marks end of input and is not counted; reading 4096 bytes and then getting -1 leaves
        // bytesTransferred at 4096.
        if (read != -1) {
            bytesTransferred += read;
        }
        return read;
    }

    public void close() throws IOException {
        upstream.close();
    }
}
