package unnamed;

/** Kotlin's error(): throws IllegalStateException with the given message. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void raise(String message) {
        Failures.fail(message);
    }
}
