package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result carries a failure; otherwise returns it unchanged.
        Coroutines.throwOnFailure(result);
        return result;
    }

    public ResultContinuation2(Continuation3 continuation) {
        super(continuation);
    }
}
