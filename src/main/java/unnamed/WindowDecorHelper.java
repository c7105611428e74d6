package unnamed;

import android.view.Window;

/**
 * Adds nothing to SystemBarsWindowController; it only passes the window through.
 */
public final class WindowDecorHelper extends SystemBarsWindowController {
    public WindowDecorHelper(Window window) {
        super(window);
    }
}
