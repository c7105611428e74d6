package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Theme colour lookups and state sets under the names the tint code calls: a the disabled colour,
 * b the colour and c the colour state list of a theme attribute (ThemeColorUtils); b to f the
 * disabled, focused, pressed, checked and empty state sets.
 */
public final class TintThemeColors {
    public static final int[] b = ThemeColorUtils.STATE_DISABLED;
    public static final int[] c = ThemeColorUtils.STATE_FOCUSED;
    public static final int[] d = ThemeColorUtils.STATE_PRESSED;
    public static final int[] e = ThemeColorUtils.STATE_CHECKED;
    public static final int[] f = ThemeColorUtils.EMPTY_STATE;

    private TintThemeColors() {
    }

    public static int a(Context context, int attr) {
        return ThemeColorUtils.resolveDisabledColor(context, attr);
    }

    public static int b(Context context, int attr) {
        return ThemeColorUtils.resolveColor(context, attr);
    }

    public static ColorStateList c(Context context, int attr) {
        return ThemeColorUtils.resolveColorStateList(context, attr);
    }
}
