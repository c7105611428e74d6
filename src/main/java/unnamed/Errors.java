package unnamed;

/**
 * Throws for a value the caller cannot accept.
 */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
