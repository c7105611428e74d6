/*
 * Resolves theme colors from attribute ids: a plain color, a ColorStateList, or a color for the
 * disabled state. resolveDisabledColor prefers the disabled entry of a stateful list. Otherwise it
 * scales the plain color's alpha by the theme's disabled alpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

public abstract class ThemeColorUtils {

    /**
     * Holds one TypedValue per thread, created on first use and reused for the disabled-alpha
     * lookup.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal();
    public static final int[] STATE_DISABLED;
    public static final int[] STATE_FOCUSED;
    public static final int[] STATE_PRESSED;
    public static final int[] STATE_CHECKED;
    public static final int[] EMPTY_STATE;
    /**
     * Single-slot attribute array shared by resolveColor and resolveColorStateList. Each of them
     * writes its attr into slot 0 just before obtainStyledAttributes.
     */
    public static final int[] ATTR_BUFFER;

    static {
        STATE_DISABLED = new int[] { -16842910 };
        STATE_FOCUSED = new int[] { 16842908 };
        STATE_PRESSED = new int[] { 16842919 };
        STATE_CHECKED = new int[] { 16842912 };
        EMPTY_STATE = new int[0];
        ATTR_BUFFER = new int[1];
    }

    public static int resolveDisabledColor(Context context, int attr) {
        ColorStateList colorStateList = resolveColorStateList(context, attr);
        if (colorStateList != null && colorStateList.isStateful()) {
            // Uses the list's default color when it has no disabled entry.
            return colorStateList.getColorForState(STATE_DISABLED, colorStateList.getDefaultColor());
        }
        var threadLocal = TYPED_VALUE_CACHE;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // android.R.attr.disabledAlpha
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        var color = resolveColor(context, attr);
        // For example, an opaque color (alpha 255) with disabledAlpha 0.5 gives round(127.5) =
        // 128.
        var alpha = Math.round(Color.alpha(color) * disabledAlpha);
        int maxAlpha = ColorConstants.MAX_ALPHA;
        boolean inRange = false;
        // A disabledAlpha above 1 or below 0 can push the result outside 0 to 255, which fails and
        // returns 0.
        if (0 <= alpha && alpha < 256) {
            inRange = true;
        }
        if (!inRange) {
            CoroutineUtils.fail("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the color's red, green and blue and replaces its alpha byte.
        return (alpha << 24) | (color & 16777215);
    }

    public static int resolveColor(Context context, int attr) {
        int[] attrs = ATTR_BUFFER;
        attrs[0] = attr;
        TypedArray typedArray = context.obtainStyledAttributes((AttributeSet) null, attrs);
        try {
            // Returns 0 when the attribute has no color. The TypedArray is recycled in every case.
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        int[] attrs = ATTR_BUFFER;
        attrs[0] = attr;
        TypedArray typedArray = context.obtainStyledAttributes((AttributeSet) null, attrs);
        try {
            if (typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                // A resource id is loaded through Context.getColorStateList. Without one, or when
                // that returns null, the TypedArray's own value is used, which is null for an
                // unset attribute.
                if (resourceId != 0) {
                    int defaultId = ResourceIds.DEFAULT;
                    ColorStateList colorStateList = context.getColorStateList(resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return typedArray.getColorStateList(0);
        } finally {
            typedArray.recycle();
        }
    }
}
