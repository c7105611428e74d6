package unnamed;

import android.os.Message;

/**
 * A message being sent through an PooledHandlerWrapper; recycle() gives the holder back to the pool once sent.
 */
public final class PooledHandlerMessage {
    public Message message;

    public void recycle() {
        message = null;
        PooledHandlerWrapper.recycle(this);
    }
}
