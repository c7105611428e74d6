/*
 * Continuation in an empty coroutine context. Resuming it stores the result and clears the stored
 * continuation, so a later read of result sees the outcome.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 implements Continuation {
    public JsonElementReader reader;
    public Continuation continuation;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
