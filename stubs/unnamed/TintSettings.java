// Stand-in for appcompat's TintInfo: a tint list and mode, each used only when its flag is set.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintSettings {
    public boolean hasTintMode;
    public boolean hasTintList;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
