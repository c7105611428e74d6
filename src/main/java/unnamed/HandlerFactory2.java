/*
 * Stateless singleton that wraps a new Android Handler, bound to the given Looper and callback, in
 * a HandlerWrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory2 {

    public static final HandlerFactory2 INSTANCE = new HandlerFactory2();

    public final HandlerWrapper createHandler(Looper looper, Handler.Callback handlerCallback) {
        return new HandlerWrapper(new Handler(looper, handlerCallback));
    }
}
