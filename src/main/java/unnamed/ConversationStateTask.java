/*
 * Deferred step of a voice conversation, run as a Function0, where kind selects the step and
 * sequence identifies the request it belongs to. Kinds 0, 4 and 8 only queue a follow-up task of
 * kind 3, 5 or 2 through scheduleRequest, with the same controller and sequence. The other kinds
 * update the controller's state fields and then complete or fail the request with that sequence,
 * or, in kind 5, call joinSession. Any kind outside 0 to 8 treats target as a ConversationHolder
 * and answers whether its current request id still equals sequence.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationStateTask implements Function0 {
    public final int kind;
    /**
     * Cast by kind: a VoiceSessionController for kinds 0 to 8, a ConversationHolder otherwise; a
     * mismatched pair throws ClassCastException on invoke.
     */
    public final Object target;
    public final long sequence;

    public ConversationStateTask(Object target, long sequence, int kind) {
        this.kind = kind;
        this.target = target;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {

            case 0: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                controller.scheduleRequest(sequence, new ConversationStateTask(controller, sequence, 3));
                return Unit.INSTANCE;
            }
            
            case 1: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                // A failed leave puts the state back to JOINED before reporting leave_failed.
                controller.state = ConversationState.JOINED;
                controller.failRequest(sequence, "leave_failed", "The live conversation could not be left cleanly.");
                return Unit.INSTANCE;
            }
            
            case 2: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                // Release clears the connection, token, audio flag and mute value before the
                // snapshot is taken, so the completed request sees the RELEASED state.
                controller.voiceConnection = null;
                controller.wipeToken();
                controller.audioPrepared = false;
                controller.state = ConversationState.RELEASED;
                controller.microphoneMuted = null;
                controller.completeRequest(sequence, controller.stateSnapshot());
                return Unit.INSTANCE;
            }
            
            case 3: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                // The fields are set before stateSnapshot runs, so the completion reports
                // INITIALIZED with audio prepared.
                controller.audioPrepared = true;
                controller.state = ConversationState.INITIALIZED;
                controller.microphoneMuted = null;
                controller.completeRequest(sequence, controller.stateSnapshot());
                return Unit.INSTANCE;
            }

            case 4: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                controller.scheduleRequest(sequence, new ConversationStateTask(controller, sequence, 5));
                return Unit.INSTANCE;
            }

            case 5: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                // audioPrepared is reset before joinSession starts; no request is completed or
                // failed here.
                controller.audioPrepared = false;
                controller.joinSession(sequence);
                return Unit.INSTANCE;
            }

            case 6: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                // Join and initialization failures both return to INITIALIZED; only the join
                // failure also clears the mute value.
                controller.state = ConversationState.INITIALIZED;
                controller.microphoneMuted = null;
                controller.failRequest(sequence, "join_failed", "The live conversation could not be joined.");
                return Unit.INSTANCE;
            }

            case 7: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                controller.state = ConversationState.INITIALIZED;
                controller.failRequest(sequence, "initialization_failed", "The voice session could not be prepared.");
                return Unit.INSTANCE;
            }

            case 8: {
                VoiceSessionController controller = (VoiceSessionController) this.target;
                long sequence = this.sequence;
                controller.scheduleRequest(sequence, new ConversationStateTask(controller, sequence, 2));
                return Unit.INSTANCE;
            }

            default: {
                // Whether the holder's current request still matches this sequence
                ConversationHolder holder = (ConversationHolder) this.target;
                long sequence = this.sequence;
                // Returns a boxed Boolean: true when the ids match, false otherwise.
                return ((ConversationData) holder.data).requestId != sequence ? false : true;
            }
        }
    }
}
