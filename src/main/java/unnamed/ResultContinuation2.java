/*
 * A continuation step that rethrows the stored exception when the resumed result is a failure, and
 * otherwise returns the result unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResultContinuation2(Continuation continuation) {
        super(continuation);
    }
}
