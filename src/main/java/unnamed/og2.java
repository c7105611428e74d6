package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A Handler as the listener code posts to it (a, also known as messages), with a pool of message
 * holders (b() takes one).
 */
public final class og2 {
    private static final ArrayList<ng2> POOL = new ArrayList<>();

    public final Handler a;
    public final Handler messages;

    public og2(Handler handler) {
        this.a = handler;
        this.messages = handler;
    }

    public static ng2 b() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new ng2() : POOL.remove(POOL.size() - 1);
        }
    }

    static void recycle(ng2 message) {
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(message);
            }
        }
    }
}
