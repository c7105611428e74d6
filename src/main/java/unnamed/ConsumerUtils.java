package unnamed;

/**
 * Static helpers that several callers share; as a type, the kind of a transport event's payload
 * (Payload and the TransportHandle, RtpHandle, ProducerMap and DataHandle answers).
 */
public interface ConsumerUtils {
    /** The start code that precedes each NAL unit of an H.264 stream. */
    public static final byte[] DEFAULT_BYTES = {0, 0, 0, 1};

    /** The log tag of a meeting-client part: its name. */
    public static String tag(String name) {
        return name;
    }

    /**
     * Reads a decimal unsigned 64-bit number (Kotlin's toULongOrNull): null when the text is not
     * one or does not fit.
     */
    public static UnsignedLong parseULong(String str) {
        try {
            return new UnsignedLong(Long.parseUnsignedLong(str));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A list of the one value given. */
    public static java.util.List wrap(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /** The error of a capture request that no format of the camera can meet. */
    public static IllegalStateException unsupportedConfiguration(TrackRequest request) {
        return new IllegalStateException("Unsupported capture configuration: " + request);
    }
}
