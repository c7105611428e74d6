/*
 * Suspension state for a call to producer.replaceTrack: on resumption it stores the delivered
 * result, sets the top bit of label and re-enters replaceTrack with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final Producer producer;
    public Continuation callerContinuation;
    public CoroutineContextHolder stateMachine;
    public Object result;
    public int label;

    public ContinuationWrapper(Producer producer, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object attachedResult) {
        result = attachedResult;
        label |= 0x80000000;
        return producer.replaceTrack(null, this);
    }
}
