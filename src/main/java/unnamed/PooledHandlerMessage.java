package unnamed;

import android.os.Message;

/**
 * A message being sent through an PooledHandlerWrapper; a() gives the holder back to the pool once sent.
 */
public final class PooledHandlerMessage {
    public Message a;

    public void a() {
        a = null;
        PooledHandlerWrapper.recycle(this);
    }
}
