package unnamed;

public final class UpdateContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SfuClient owner;

    public UpdateContinuation(SfuClient sfuClient, ContinuationImpl2 continuation) {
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
