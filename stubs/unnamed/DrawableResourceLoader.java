// Stand-in for appcompat's ResourceManagerInternal: the shared drawable loader (getInstance()), its hooks,
// loading a drawable by id (getDrawable) and colour filters for a tint colour and mode, cached (getTintFilter).
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class DrawableResourceLoader {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    private static DrawableResourceLoader instance;
    private static final Map<String, PorterDuffColorFilter> FILTERS = new HashMap<>();
    public DrawableManagerHooks hooks;

    public static synchronized DrawableResourceLoader getInstance() {
        if (instance == null) {
            instance = new DrawableResourceLoader();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getTintFilter(int color, PorterDuff.Mode mode) {
        String key = color + ":" + mode;
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }

    public synchronized Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
