package unnamed;

/**
 * Maps times of a stream to byte positions to seek to.
 */
public interface SeekMapping {
    boolean isSeekable();

    long getDurationUs();

    SeekPositionPair getSeekPoints(long timeUs);

    /** The stream's length in bytes, -1 when unknown. */
    default long getByteLength() {
        return -1L;
    }
}
