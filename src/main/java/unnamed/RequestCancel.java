package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a timed-out voice request undoes, by kind: 0 microphone change (mute state unknown), 1 leave
 * (still JOINED), 2 release (the client is dropped, back to IDLE), 3 join (back to INITIALIZED).
 */
public final class RequestCancel implements Function0 {
    public final VoiceSessionController controller;
    public final int kind;

    public RequestCancel(VoiceSessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        VoiceSessionController controller = this.controller;
        switch (kind) {
            case 0:
                controller.microphoneMuted = null;
                break;
            case 1:
                controller.state = ConversationState.JOINED;
                break;
            case 2:
                VoiceSessionController.closeSession(controller.voiceConnection);
                controller.voiceConnection = null;
                controller.wipeToken();
                controller.audioPrepared = false;
                controller.state = ConversationState.IDLE;
                controller.microphoneMuted = null;
                break;
            default:
                controller.state = ConversationState.INITIALIZED;
                controller.microphoneMuted = null;
                break;
        }
        return Unit.INSTANCE;
    }
}
