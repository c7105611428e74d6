package unnamed;

/**
 * Passes the result through unchanged once Coroutines.T has been applied to it.
 */
public final class ResumeContinuation3 extends ContinuationImpl2 {
    @Override // ContinuationImpl2
    public final Object invokeSuspend(Object result) {
        Coroutines.T(result);
        return result;
    }

    public ResumeContinuation3(Continuation3<Object> completion, KeyedContext context) {
        super(completion, context);
    }
}
