package unnamed;

import android.view.Window;

/**
 * Adds nothing to sv2; it only passes the window through.
 */
public final class WindowDecorHelper extends sv2 {
    public WindowDecorHelper(Window window) {
        super(window);
    }
}
