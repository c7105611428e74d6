package unnamed;

/**
 * Receives one track's samples: its format, the sample bytes read from the input, and each
 * sample's time, flags, size and offset from the end of the bytes given so far.
 */
public interface SampleSink {
    void setFormat(TrackFormat format);

    /** Takes up to length bytes from the input; the count taken, or -1 at the end of input when allowed. */
    int writeData(MediaInput input, int length, boolean allowEndOfInput)
            throws KnownException, MpException, SourceReadException, SourceTimeoutException, SourceStateException, SourceAccessException;

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
