package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure callback of a voice request's meeting call: it queues the request's failure step on the
 * main thread. Kind 0 is a failed leave, 1 a failed join, 2 a failed reconnect before a join.
 */
public final class ErrorHandler implements Function1 {
    public final VoiceSessionController sessionController;
    public final long sessionId;
    public final int kind;

    public ErrorHandler(VoiceSessionController sessionController, long sessionId, int kind) {
        this.sessionController = sessionController;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        int step = kind == 0 ? 1 : kind == 1 ? 6 : 7;
        sessionController.scheduleRecovery(sessionId, new ConversationStateTask(sessionController, sessionId, step));
        return Unit.INSTANCE;
    }
}
