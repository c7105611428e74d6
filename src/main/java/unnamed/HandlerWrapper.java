package unnamed;

import android.os.Handler;

/**
 * A Handler as the media code posts to it.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
