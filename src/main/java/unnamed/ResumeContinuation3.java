package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Passes the result through unchanged once ResultKt.throwOnFailure has been applied to it.
 */
public final class ResumeContinuation3 extends ContinuationImpl {
    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResumeContinuation3(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
