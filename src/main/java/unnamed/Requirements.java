package unnamed;

/** Argument checks: a failed requirement throws IllegalArgumentException with its message. */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
