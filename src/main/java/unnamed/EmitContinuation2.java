/*
 * Suspended state for IndexedCollector.emit. On resumption it stores the result, sets the label's
 * high bit to mark a resumption, and calls emit again with a null value and itself so the
 * collector can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public final IndexedCollector emitter;
    public Object result;
    public int label;

    public EmitContinuation2(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        this.emitter = indexedCollector;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
