package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A data-channel request's reply to come: completed with the reply message or failed with its error. */
public final class PendingResponse implements EmitConsumer {
    public final CompletableDeferred<DcMessage> reply = CompletableDeferredKt.CompletableDeferred(null);

    public final boolean complete(DcMessage message) {
        return this.reply.complete(message);
    }

    /** False when the reply had already come. */
    public final boolean tryFail(Exception error) {
        return this.reply.completeExceptionally(error);
    }
}
