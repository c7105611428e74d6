package unnamed;

import android.util.Log;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the compiled Kotlin code calls; each hands on to Kotlin's runtime.
 */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /**
     * Throws for a lateinit property that was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * The index of the segment of byteString that holds byte pos (a binary search over the
     * segments' running end positions).
     */
    public static int segment(SegmentedByteString byteString, int pos) {
        int i = Arrays.binarySearch(byteString.segmentEnds, 0, byteString.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    /**
     * Logs a warning under tag.
     */
    public static void report(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
