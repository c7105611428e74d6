package unnamed;

import android.os.Build;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Static helpers of the media code: the platform level, equality, bundle field keys and time and
 * rate arithmetic.
 */
public final class BufferFlags {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** The platform level, as the playlist code reads it. */
    public static final int value = SDK_INT;
    public static final byte[] EMPTY = new byte[0];

    private BufferFlags() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The bundle key of a field: its number in base 36. */
    public static String toRadixString(int field) {
        return Integer.toString(field, 36);
    }

    public static String toFieldKey(int field) {
        return toRadixString(field);
    }

    public static String keyOf(int field) {
        return toRadixString(field);
    }

    /** Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and end-of-source (Long.MIN_VALUE) stay as they are. */
    public static long usToMs(long timeUs) {
        return timeUs == MediaTimeConversions.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** value * multiplier / divisor, rounded as asked, without overflow in between. */
    public static long scaleValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return new java.math.BigDecimal(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)))
                .divide(new java.math.BigDecimal(divisor), 0, roundingMode).longValue();
    }

    /**
     * The index of the last value not above the target in an ascending list of longs, or 0 when
     * the target is below them all.
     */
    public static int binarySearchFloor(ValueBuffer values, long target) {
        int low = 0;
        int high = values.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values.getLong(mid) <= target) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(0, high);
    }
}
