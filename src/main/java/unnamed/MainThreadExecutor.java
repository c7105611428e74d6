/*
 * Runs each submitted Runnable later on the main looper's thread by posting it to a Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements TaskExecutor {

    public final Handler mainHandler = HandlerFactory.create(Looper.getMainLooper());

    @Override // unnamed.TaskExecutor
    public final void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
