/*
 * Continuation for a suspending call to v62.g: its fields keep the call's working values between
 * suspensions, and invokeSuspend stores the resume value and then calls v62.g again with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public v62 L$1;
    public FlowCollector L$2;
    public FlowCollector L$3;
    public ns0 L$4;
    public Object result;
    public int label;
    public final v62 this$0;

    public SuspendingContinuation2(v62 channel, Continuation continuation) {
        super(continuation);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        v62.g(this.this$0, null, this);
        // Whatever v62.g returns is discarded, and COROUTINE_SUSPENDED is reported to the caller.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
