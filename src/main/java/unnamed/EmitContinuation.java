/*
 * Suspension state for an IndexedCollector's emit call. On resume it stores the result, marks
 * label with its sign bit and re-enters emit, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedCollector collector;

    public EmitContinuation(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
