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

    /** Reached only for a value a when/switch over an enum did not cover. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Notes a message no case handled; the caller then reports it as not handled. */
    public static void unhandled() {
        android.util.Log.w("Errors", "Unhandled message");
    }

    /** Throws for a state the caller cannot go on from. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
