/*
 * Suspended state for SdkLogger.scheduleFlush. On resumption it stores the result, sets the
 * label's high bit to mark a resumption, and calls scheduleFlush again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SdkLogger.scheduleFlush(this);
    }
}
