package unnamed;

import android.os.Build;

import java.math.RoundingMode;

/**
 * Platform level, bundle field keys and time scaling for the media code.
 */
public final class Flags {
    public static final int LEVEL = Build.VERSION.SDK_INT;
    public static final int API_LEVEL = LEVEL;

    private Flags() {
    }

    public static String key(int field) {
        return BufferFlags.toRadixString(field);
    }

    public static long scale(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BufferFlags.scaleValue(value, multiplier, divisor, roundingMode);
    }
}
