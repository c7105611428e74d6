package unnamed;

import okio.AsyncTimeout;

/**
 * A timeout (okio AsyncTimeout) whose run() the watchdog thread calls when it expires before it
 * is left. isExpired() leaves it and tells whether it had expired.
 */
public abstract class BaseTask extends AsyncTimeout {
    public abstract void run();

    @Override
    protected final void timedOut() {
        run();
    }

    public final boolean isExpired() {
        return exit();
    }
}
