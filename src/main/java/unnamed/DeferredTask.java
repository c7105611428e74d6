/*
 * Runs a suspending block as a lazily started coroutine. The constructor builds the unintercepted
 * continuation with this coroutine as both receiver and completion, and onStart launches it
 * cancellably.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class DeferredTask extends AbstractCoroutine {
    public final Continuation scope;

    public DeferredTask(CoroutineContext keyedContext, Function2 part) {
        // Passing active = false leaves the job in the new state, so the body runs only once the
        // job is started and onStart fires.
        super(keyedContext, true, false);
        this.scope = IntrinsicsKt.createCoroutineUnintercepted(part, this, this);
    }

    @Override
    public final void onStart() {
        CancellableKt.startCoroutineCancellable(this.scope, this);
    }
}
