/*
 * Resume state for ParticipantBinding.bind: invokeSuspend records the result, flags label and
 * calls bind again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public SavedLocal L$0;
    public final ParticipantBinding this$0;
    public int label;
    public Object result;

    public ResumeContinuation2(ParticipantBinding participantBinding, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = participantBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bind(this);
    }
}
