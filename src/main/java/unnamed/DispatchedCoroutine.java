package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * A scoped coroutine whose result goes back to the caller's continuation (kotlinx's
 * ScopeCoroutine). When the body completes in the caller's frame, resumeDelegate resumes it.
 */
public class DispatchedCoroutine extends ScopeCoroutine {
    public final Continuation continuation;

    public DispatchedCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }

    public void resumeDelegate(Object result) {
        continuation.resumeWith(CompletionStateKt.recoverResult(result, continuation));
    }

    @Override
    protected void afterResume(Object state) {
        resumeDelegate(state);
    }
}
