/*
 * Result object recording that a cancellable continuation was cancelled: it carries the cause and
 * handled flag and adds a resumed flag that starts at 0.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends CompletedExceptionally {

    /**
     * newUpdater throws at class load if the name string stops matching the declared field.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER;
    // Looked up by name through RESUMED_UPDATER.
    private volatile int _resumed$volatile;

    static {
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
        RESUMED_UPDATER = updater;
    }

    public CancelledContinuation(CancellableContinuation continuation, Throwable exception, boolean handled) {
        // A null cause is replaced by a CancellationException that names the continuation.
        super(exception != null ? exception : new CancellationException("Continuation " + continuation + " was cancelled normally"), handled);
        this._resumed$volatile = 0;
    }
}
