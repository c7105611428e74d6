/*
 * Continuation that resumes a delegate with the delegate's thread context elements installed and
 * restores the previous values afterwards. A per-thread pair of context and old value can be
 * saved, so that a resume first restores a context captured earlier; the volatile flag records
 * that a pair was ever stored and is never reset.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ThreadLocalDispatchedContinuation extends DispatchedCoroutine {

    private volatile boolean threadLocalIsSet;

    public final ThreadLocal threadLocal = new ThreadLocal<>();

    public ThreadLocalDispatchedContinuation(Continuation continuation, CoroutineContext context) {
        // The marker key is added only when absent, so an existing entry is kept.
        super(continuation, context.get(CoroutineKey.MARKER) == null ? context.plus(CoroutineKey.MARKER) : context);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CancellableContinuation)) {
            Object oc = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oc);
            setThreadLocal(context, oc);
        }
    }

    public final boolean clearThreadLocalFlag() {
        final boolean wasCleared = threadLocalIsSet && threadLocal.get() == null;
        threadLocal.remove();
        // Returns false only when a pair was once stored but none is left on this thread; the
        // entry is removed either way.
        return !wasCleared;
    }

    public final void setThreadLocal(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadLocal.set(new Pair(context, oldValue));
    }

    @Override
    public final void resumeDelegate(Object result) {
        if (threadLocalIsSet) {
            final Pair data = (Pair)threadLocal.get();
            if (data != null) ThreadContextKt.restoreThreadContext((CoroutineContext)data.getFirst(), data.getSecond());
            threadLocal.remove();
        }
        Object uResult = CompletionStateKt.recoverResult(result, continuation);
        Continuation delegate = continuation;
        CoroutineContext context = delegate.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        ThreadLocalDispatchedContinuation threadLocalDispatchedContinuation = null;
        // When thread elements were installed, an undispatched coroutine may be found; in finally,
        // its saved pair decides whether the old values are restored here.
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) threadLocalDispatchedContinuation = Checks.findUndispatched(delegate, context, oldValue);
        try {
            continuation.resumeWith(uResult);
        }
        finally {
            if (threadLocalDispatchedContinuation == null || threadLocalDispatchedContinuation.clearThreadLocalFlag()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }
}
