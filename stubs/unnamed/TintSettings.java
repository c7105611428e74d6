// Stand-in for appcompat's TintInfo: a tint list (c) and mode (d), each used only when set (b for the
// list, a for the mode).
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintSettings {
    public boolean a;
    public boolean b;
    public ColorStateList c;
    public PorterDuff.Mode d;
}
