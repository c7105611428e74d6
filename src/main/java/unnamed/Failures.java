package unnamed;

/**
 * Shared failure of state checks (Kotlin's check and error): throws IllegalStateException with
 * the given message.
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        fail(message);
    }
}
