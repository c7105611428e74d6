package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

/**
 * Result callback of a voice request, by kind. 1: the microphone change ends with an AudioError
 * or null, applied on the main thread (value is the wanted mute state). 2: a failed release; on
 * the main thread the state before it (value) comes back and the request fails.
 */
public final class ResultCallback implements Function1, Function0, FunctionBase {
    public final int kind;
    public final long requestId;
    public final VoiceSessionController controller;
    public final Object value;

    public ResultCallback(int kind, long requestId, VoiceSessionController controller, Object value) {
        this.kind = kind;
        this.requestId = requestId;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final Object invoke(Object result) {
        if (kind == 1) {
            controller.scheduleRequest(requestId, new SessionTask((AudioError) result, controller, (Boolean) value, requestId));
        } else {
            controller.scheduleRequest(requestId, this);
        }
        return Unit.INSTANCE;
    }

    /** Taken by Kotlin as a one-argument function, the form the meeting's callbacks cast it to. */
    @Override
    public final int getArity() {
        return 1;
    }

    /** The release failure step. */
    @Override
    public final Object invoke() {
        controller.state = (ConversationState) value;
        controller.failRequest(requestId, "leave_failed", "The voice session could not be released cleanly.");
        return Unit.INSTANCE;
    }
}
