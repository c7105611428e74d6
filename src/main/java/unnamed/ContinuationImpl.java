/*
 * Resumption state for a suspended IndexedCollector.emit call: it stores the resumed result and
 * re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final IndexedCollector flow;
    public int label;
    public Object result;

    public ContinuationImpl(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        this.flow = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so emit continues from the saved label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
