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
}
