package unnamed;

import android.os.Build;

/**
 * The platform level, as the DASH segment code reads it.
 */
public final class SdkLevel {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
