/*
 * Posts a Runnable, wrapped in a FrameCallback, to the calling thread's Choreographer.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameUtil {
    public static void postOnNextFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallback(0, runnable));
    }
}
