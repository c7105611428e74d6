/*
 * Holds the suspended state of MediaSession.runLocked: the session, saved values L$0 and L$1, the
 * last result and the label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public MediaSession L$0;
    public n91 L$1;
    public final MediaSession this$0;

    public Object result;
    public int label;

    public ResultContinuation(MediaSession mediaSession, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaSession;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the call as a resumption, so runLocked continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return MediaSession.runLocked(this.this$0, this);
    }
}
