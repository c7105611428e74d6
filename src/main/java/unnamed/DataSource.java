package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of bytes: opened for a DataSpec, read in order, then closed. getUri gives the uri
 * actually read, after redirects.
 */
public interface DataSource {
    /** The number of bytes that can be read, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes into buffer at offset; -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
