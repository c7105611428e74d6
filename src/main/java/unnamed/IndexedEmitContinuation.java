/*
 * Resume frame for IndexedCollector.emit. It stores the label and the resumed result, and on
 * resume calls emit again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedEmitContinuation extends ContinuationImpl {
    public final IndexedCollector owner;

    public int label;

    public Object result;

    public IndexedEmitContinuation(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        owner = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null value is passed because a resumed call continues from the state kept in this
        // frame.
        return this.owner.emit(null, this);
    }
}
