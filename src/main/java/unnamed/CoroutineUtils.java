package unnamed;

/**
 * Shared failure of argument checks (Kotlin's require): throws IllegalArgumentException with the
 * given message.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
