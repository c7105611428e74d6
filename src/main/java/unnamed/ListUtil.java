package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** List helpers of the compiled Kotlin callers. */
public final class ListUtil {
    private ListUtil() {
    }

    /** A read-only list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
