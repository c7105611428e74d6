// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for a window: holds the
// window whose system bars it controls.
package unnamed;

import android.view.Window;

public class SystemBarsWindowController {
    public final Window window;

    public SystemBarsWindowController(Window window) {
        this.window = window;
    }
}
