/*
 * Lowercases under the US locale, passing null through unchanged.
 */
package unnamed;

import java.util.Locale;

/**
 * Locale-independent text helpers.
 */
public final class BuiltinSerializers {
    public static String lowercase(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
