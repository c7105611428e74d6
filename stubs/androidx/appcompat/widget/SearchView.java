// Stand-in for appcompat's SearchView as its drop-down layout listener sees it: the query text field
// (A), the search plate around it (C), the anchor the suggestion drop-down hangs from (I) and whether
// the view is iconified by default (a0). The anchor's layout changes re-place the drop-down.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import unnamed.DropDownLayoutListener;

public class SearchView extends LinearLayout {
    public final AutoCompleteTextView A;
    public final LinearLayout C;
    public final View I;
    public boolean a0 = true;

    public SearchView(Context context) {
        super(context);
        A = new AutoCompleteTextView(context);
        C = new LinearLayout(context);
        C.addView(A);
        I = new View(context);
        addView(C);
        addView(I);
        I.addOnLayoutChangeListener(new DropDownLayoutListener(this));
    }
}
