// Stand-in for androidx.core's ViewCompat, whose layout-direction constants the drop-down listener
// reads: LAYOUT_DIRECTION_LTR is left-to-right.
package unnamed;

import android.view.View;

public final class ViewLayoutConstants {
    public static final int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;

    private ViewLayoutConstants() {
    }
}
