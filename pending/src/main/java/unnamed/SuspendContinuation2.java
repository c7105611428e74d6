/*
 * Stores the resumed result, sets the sign bit of flags and calls owner.h again, passing itself as
 * the continuation that carries that result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public MediaSession delegate;
    public int state;
    public final MediaSession owner;
    public Object result;
    public int flags;

    public SuspendContinuation2(MediaSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.h(this);
    }
}
