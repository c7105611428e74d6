/*
 * Stores the resumed result, sets the sign bit of label and calls owner.emit again with a null
 * value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public final IndexedCollector owner;
    public int label;
    public Object result;

    public EmitContinuation4(IndexedCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
