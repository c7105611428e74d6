/*
 * On every layout change of the SearchView it is attached to, sizes and offsets that view's
 * AutoCompleteTextView drop-down so it lines up with the search bar. The calculation uses the
 * drop-down background's padding, an optional icon column and the layout direction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import app.galvario.R;

public final class DropDownLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public DropDownLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int dropDownHorizontalOffset;
        SearchView searchView = this.searchView;
        AutoCompleteTextView textView = searchView.A;
        View searchBar = searchView.I;
        // Does nothing until the bar is wider than 1 pixel, so widths are never computed from an
        // unmeasured view.
        if (searchBar.getWidth() > 1) {
            Resources res = searchView.getContext().getResources();
            int paddingLeft = searchView.C.getPaddingLeft();
            Rect tempRect = new Rect();
            int x = RtlDirectionCheck.LAYOUT_DIRECTION_RTL;
            int y = ViewLayoutConstants.LAYOUT_DIRECTION_LTR;
            // Layout direction value 1 is treated as right-to-left.
            boolean isRtl = searchView.getLayoutDirection() == 1;
            int iconsWidth = 0;
            // When a0 is set, the drop-down reserves room for an icon column: the icon width plus
            // the text's left padding.
            if (searchView.a0) {
                int iconWidth = res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                iconsWidth = iconWidth + res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            }
            // Fills tempRect with the drop-down background's padding on each side.
            textView.getDropDownBackground().getPadding(tempRect);
            if (isRtl) {
                dropDownHorizontalOffset = -tempRect.left;
            } else {
                // Example: paddingLeft 16, background left padding 8 and iconsWidth 40 give 16 -
                // (8 + 40) = -32.
                dropDownHorizontalOffset = paddingLeft - (tempRect.left + iconsWidth);
            }
            textView.setDropDownHorizontalOffset(dropDownHorizontalOffset);
            // Example: 40 + 8 + 8 + 300 (bar width) - 16 = 340 pixels wide.
            textView.setDropDownWidth(iconsWidth + tempRect.left + tempRect.right + searchBar.getWidth() - paddingLeft);
        }
    }
}
