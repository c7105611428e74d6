package unnamed;

/** Failed argument requirements. */
public final class Validator {
    private Validator() {
    }

    /** Throws IllegalArgumentException with the message, as a failed require does. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
