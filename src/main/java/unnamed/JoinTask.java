/*
 * Completes a join request in two runs. The first call only reposts a copy flagged onMain under
 * the same requestId. That copy marks the session JOINED, records the microphone state and
 * completes the request with the resulting snapshot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Success callback of a join: on the main thread the session becomes JOINED with the self
 * participant's microphone state, and the request completes.
 */
public final class JoinTask implements Function0 {
    public final VoiceSessionController controller;
    public final long requestId;
    public final TransportInit transport;
    public final boolean onMain;

    public JoinTask(VoiceSessionController controller, long requestId, TransportInit transport) {
        this(controller, requestId, transport, false);
    }

    private JoinTask(VoiceSessionController controller, long requestId, TransportInit transport, boolean onMain) {
        this.controller = controller;
        this.requestId = requestId;
        this.transport = transport;
        this.onMain = onMain;
    }

    @Override
    public final Object invoke() {
        // Tasks built through the public constructor take this branch and change no state.
        if (!onMain) {
            controller.scheduleRequest(requestId, new JoinTask(controller, requestId, transport, true));
            return Unit.INSTANCE;
        }
        MeetingController meeting = (MeetingController) transport.target;
        controller.state = ConversationState.JOINED;
        // Muted is the inverse of audioEnabled: audio enabled in the room state gives
        // microphoneMuted false.
        controller.microphoneMuted = !meeting.getSelfController().getRoomState().audioEnabled;
        controller.completeRequest(requestId, controller.stateSnapshot());
        return Unit.INSTANCE;
    }
}
