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

    public static kotlin.Lazy lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }
}
