package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers whose messages are not held back by synchronization barriers (API 28+; before
 * that a plain handler).
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
