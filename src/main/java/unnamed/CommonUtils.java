package unnamed;

/**
 * Static helpers shared by several callers.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The codes 1..count, in order: the constants of an enum compiled to int codes. */
    public static int[] range(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** A null value is written as "null". */
    public static String concat(String text, String value) {
        return text + value;
    }

    /** Spreads the hash bits of value, so hash-table slots taken by masking stay well spread. */
    public static int smear(Object value) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (value.hashCode() * 0xcc9e2d51L), 15));
    }

    /** Appends one fixed character to a format being built. */
    public static void appendChar(StructWriter writer, char c) {
        writer.chars(String.valueOf(c));
    }

    public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    /** The value a media constraint asks for. */
    public static Object resolve(ConstraintValue constraint) {
        return constraint.value;
    }
}
