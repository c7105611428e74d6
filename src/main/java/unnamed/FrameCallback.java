package unnamed;

import android.view.Choreographer;

/** Choreographer frame callback; kind 0 runs the runnable on the frame. */
public final class FrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public FrameCallback(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
