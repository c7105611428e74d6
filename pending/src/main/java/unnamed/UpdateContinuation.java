/*
 * Carries the state of a suspended SfuClient.leaveCall call: invokeSuspend stores the value it
 * resumes with in result, then calls leaveCall again on the owning client with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SfuClient owner;

    public UpdateContinuation(SfuClient sfuClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sfuClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells leaveCall it is resuming with this continuation.
        this.label |= 0x80000000;
        return this.owner.leaveCall(this);
    }
}
