package unnamed;

/**
 * Starts a message: prefix, number, then the text that follows it.
 */
public final class StringBuilders {
    public static StringBuilder of(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
