package unnamed;

/**
 * Reads a stream's bytes in order.
 */
public interface DataReader {
    /** Reads length bytes into target at offset; false at the end of input when that is allowed. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
