package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure callback of an initialize step, queued on the main thread: after the old client failed
 * to leave, retry with a new one; after the new client failed to initialise, clean up.
 */
public final class RetryCallback implements Function1 {
    public final VoiceSessionController controller;
    public final long requestId;
    public final TransportInit transport;
    public final char[] token;
    public final boolean retry;

    /** The old client failed to leave: discard it and start a new session. */
    public RetryCallback(VoiceSessionController controller, long requestId, TransportInit transport, char[] token) {
        this.controller = controller;
        this.requestId = requestId;
        this.transport = transport;
        this.token = token;
        this.retry = true;
    }

    /** The new client failed to initialise: wipe the token, close it and fail the request. */
    public RetryCallback(VoiceSessionController controller, long requestId, char[] token, TransportInit transport) {
        this.controller = controller;
        this.requestId = requestId;
        this.transport = transport;
        this.token = token;
        this.retry = false;
    }

    @Override
    public final Object invoke(Object error) {
        SessionTask step = retry
                ? new SessionTask(controller, requestId, transport, token)
                : new SessionTask(token, controller, transport, requestId);
        controller.scheduleRequest(requestId, step);
        return Unit.INSTANCE;
    }
}
