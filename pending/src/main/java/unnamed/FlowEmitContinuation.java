package unnamed;

/** @noinspection unused*/
public final class FlowEmitContinuation extends ContinuationImpl2 {
    public Object result;

    public int label;

    public final IndexedCollector flow;

    public FlowEmitContinuation(final IndexedCollector flow, final Continuation3 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells emit that it is being resumed after a suspension,
        // not called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
