package unnamed;

import java.io.IOException;

/**
 * The bytes of a media stream as a reader consumes them.
 */
public interface MediaInput {
    /** Reads up to length bytes into buffer at offset; -1 at the end of input. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
