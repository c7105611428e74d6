package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A handler callback by kind, as HandlerCallback handles it (1: a ListenerDispatcher's flush).
 */
public final class HandlerCallbackDelegate implements Handler.Callback {
    public final HandlerCallback callback;

    public HandlerCallbackDelegate(int kind, Object target) {
        this.callback = new HandlerCallback(kind, target);
    }

    @Override
    public boolean handleMessage(Message message) {
        return callback.handleMessage(message);
    }
}
