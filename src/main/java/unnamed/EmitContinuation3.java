/*
 * Holds the paused state of IndexedCollector.emit. Each resumption stores the value, sets the top
 * label bit to mark a resumed call, and calls emit again with a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedCollector owner;

    public EmitContinuation3(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
