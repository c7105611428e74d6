package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Fails a voice request that is still pending when its time is up: the cancel action first puts
 * the controller back in a usable state, then the caller gets the request's timeout code.
 */
public final class RequestTimeout implements Runnable {
    public final VoiceSessionController controller;
    public final long requestId;
    public final Function0 cancel;
    public final String code;
    public final String message;

    public RequestTimeout(VoiceSessionController controller, long requestId, Function0 cancel, String code, String message) {
        this.controller = controller;
        this.requestId = requestId;
        this.cancel = cancel;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        if (!controller.isCurrent(requestId)) {
            return;
        }
        cancel.invoke();
        controller.failRequest(requestId, code, message);
    }
}
