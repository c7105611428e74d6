package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The clock of the listener code: makes the handlers it posts to.
 */
public class ListenerHandlerFactory {
    public PooledHandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new PooledHandlerWrapper(new Handler(looper, callback));
    }
}
