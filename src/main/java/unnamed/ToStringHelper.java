/*
 * Appends value then suffix to the builder, returning the full text.
 */
package unnamed;

/**
 * Ends a toString text.
 */
public final class ToStringHelper {
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
