/*
 * Looks up the Activity behind a context and reads its decor view's root window insets. It then
 * raises info.topInset to the largest bottom edge among the caption bar rectangles it finds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;

public final class WindowInsetsHelper {

    /** Raises the top inset so that it covers every caption bar rectangle of the window. */
    public static void updateCaptionBarBottom(Context context, InsetsInfo info) {
        WindowInsets windowInsets;
        Activity activity = Checks.findActivity(context);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                windowInsets = window.getDecorView().getRootWindowInsets();
            } else {
                windowInsets = null;
            }
        } else {
            windowInsets = null;
        }

        // With no activity, window or insets, the list is empty and topInset stays as it was.
        List<Rect> boundingRects = windowInsets == null ? Collections.emptyList() : windowInsets.getBoundingRects(WindowInsets.Type.captionBar());
        int bottom = info.topInset;
        for (Rect rect : boundingRects) {
            // Taking the maximum means the inset only grows: a top inset of 24 with rectangle
            // bottoms of 40 and 32 becomes 40.
            bottom = Math.max(bottom, rect.bottom);
        }
        info.topInset = bottom;
    }
}
