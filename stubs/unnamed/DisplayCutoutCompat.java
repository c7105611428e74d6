// Stand-in for androidx.core's DisplayCutoutCompat: wraps the platform display cutout.
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DisplayCutoutCompat && Objects.equals(cutout, ((DisplayCutoutCompat) obj).cutout);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cutout);
    }
}
