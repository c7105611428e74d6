package unnamed;

/**
 * An audio processor cannot handle the format it was configured with.
 */
public final class AudioProcessingException extends Exception {
    public AudioProcessingException(AudioFormat format) {
        super("Unhandled input format: " + format);
    }
}
