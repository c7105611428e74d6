package unnamed;

public final class SuspendContinuation extends vp {
    public int label;
    public Object result;

    public SuspendContinuation(up continuation) {
        super(continuation);
    }

    @Override // unnamed.vp
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this as a resumption when scheduleFlush is entered again.
        this.label |= Integer.MIN_VALUE;
        return SdkLogger.scheduleFlush(this);
    }
}
