// Stand-in for appcompat's ViewUtils, whose layout-direction check the drop-down listener inlines:
// a is the layout direction it takes as right-to-left.
package unnamed;

import android.view.View;

public final class RtlDirectionCheck {
    public static final int a = View.LAYOUT_DIRECTION_RTL;

    private RtlDirectionCheck() {
    }
}
