package unnamed;

import kotlin.jvm.functions.Function0;

/** DispatchedTask's action of the given kind on the payload, run when invoked. */
public final class IndexedLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public IndexedLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        return new DispatchedTask(kind, payload).invoke();
    }
}
