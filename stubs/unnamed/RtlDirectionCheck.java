// Stand-in for appcompat's ViewUtils, whose layout-direction check the drop-down listener inlines:
// LAYOUT_DIRECTION_RTL is the layout direction it takes as right-to-left.
package unnamed;

import android.view.View;

public final class RtlDirectionCheck {
    public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

    private RtlDirectionCheck() {
    }
}
