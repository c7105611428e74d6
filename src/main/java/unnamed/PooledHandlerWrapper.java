package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A Handler as the listener code posts to it, with a pool of message
 * holders (obtainMessageHolder() takes one).
 */
public final class PooledHandlerWrapper {
    private static final ArrayList<PooledHandlerMessage> POOL = new ArrayList<>();

    public final Handler handler;

    public PooledHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static PooledHandlerMessage obtainMessageHolder() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new PooledHandlerMessage() : POOL.remove(POOL.size() - 1);
        }
    }

    static void recycle(PooledHandlerMessage message) {
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(message);
            }
        }
    }
}
