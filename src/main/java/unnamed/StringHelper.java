package unnamed;

/** Builds toString texts from their parts. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder build(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends the four parts in order. */
    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
