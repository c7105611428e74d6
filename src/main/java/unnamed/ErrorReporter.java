package unnamed;

/**
 * Throws for a state the caller cannot go on from.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** Rejects a format directive that has no meaning with the length it was given. */
    public static void report(Object directive) {
        throw new IllegalArgumentException("Unsupported format directive: " + directive);
    }
}
