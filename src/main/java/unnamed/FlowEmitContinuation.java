/*
 * Holds the suspended state of an emit call on an IndexedCollector; when resumed, it stores the
 * result, flags the label and re-enters emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final IndexedCollector flow;

    public FlowEmitContinuation(final IndexedCollector flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that emit is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
