package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A deferred result that its owner completes once. */
public final class CompletionHandle {
    public final CompletableDeferred deferred;

    public CompletionHandle(CompletableDeferred deferred) {
        this.deferred = deferred;
    }

    /** False when it had already completed. */
    public boolean complete(Object value) {
        return deferred.complete(value);
    }
}
