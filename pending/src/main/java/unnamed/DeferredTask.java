package unnamed;

public final class DeferredTask extends CoroutineBase {
    public final Continuation3 scope;

    public DeferredTask(KeyedContext keyedContext, TwoArgFunction part) {
        super(keyedContext, true, false);
        // The continuation is built here but started only when onStart runs.
        this.scope = BuildersKt2.createContinuation(this, this, part);
    }

    @Override
    public final void onStart() {
        CoreFunctions.startCancellable(this.scope, this);
    }
}
