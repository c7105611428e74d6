/*
 * Keeps one shared manager that loads drawables through DrawableResourceLoader and applies tint
 * settings to a drawable. preload must run before getDrawable is called on INSTANCE, since it
 * creates INSTANCE, fetches the loader and installs DrawableManagerHooks on it. tintDrawable is
 * static and needs no instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class DrawableTintManager {
    public static DrawableTintManager INSTANCE;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public DrawableResourceLoader resourceManager;

    public static synchronized void preload() {
        if (INSTANCE == null) {
            DrawableTintManager drawableManager = new DrawableTintManager();
            INSTANCE = drawableManager;
            drawableManager.resourceManager = DrawableResourceLoader.getInstance();
            DrawableResourceLoader manager = INSTANCE.resourceManager;
            DrawableManagerHooks hooks = new DrawableManagerHooks();
            // The hooks are stored while holding the loader's own lock.
            synchronized (manager) {
                manager.hooks = hooks;
            }
        }
    }

    public static void tintDrawable(Drawable drawable, TintSettings info, int[] iArr) {
        PorterDuff.Mode mode = DrawableResourceLoader.DEFAULT_TINT_MODE;
        // When mutating yields a different instance, the input drawable is left as it was and only
        // a debug line is logged.
        if (DrawableMutability.canSafelyMutate(drawable) && drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
        } else if (info.hasTintList || info.hasTintMode) {
            PorterDuff.Mode mode2;
            ColorStateList colorStateList;
            PorterDuffColorFilter colorFilter = null;
            if (info.hasTintList) {
                colorStateList = (ColorStateList) info.tintList;
            } else {
                colorStateList = null;
            }
            if (info.hasTintMode) {
                mode2 = (PorterDuff.Mode) info.tintMode;
            } else {
                mode2 = DrawableResourceLoader.DEFAULT_TINT_MODE;
            }
            // A filter is built only when both a list and a mode are known; otherwise null goes to
            // setColorFilter, which removes any filter. For example, with a list but no mode set,
            // the default mode is used, with the list's color for the state iArr, or 0 when no
            // state matches.
            if (!(colorStateList == null || mode2 == null)) {
                colorFilter = DrawableResourceLoader.getTintFilter(colorStateList.getColorForState(iArr, 0), mode2);
            }
            drawable.setColorFilter(colorFilter);
        } else {
            // Neither a list nor a mode is set, so any earlier tint is cleared.
            drawable.clearColorFilter();
        }
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.resourceManager.getDrawable(context, i);
    }
}
