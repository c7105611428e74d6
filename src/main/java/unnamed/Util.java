package unnamed;

import android.os.Build;

/**
 * The platform level, as the playlist code reads it.
 */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
