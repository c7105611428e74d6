/*
 * A deferred VoiceSessionController step whose $id selects the action. Steps 1 and 3 (and any
 * other id) only schedule follow-up tasks for the same handle. Step 1 leads to step 2, and the
 * other ids lead to step 0. Step 2 installs the char buffer as the token and completes the
 * request. Step 0 restarts the session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumableTask implements Function0 {

    public final int $id;
    public final VoiceSessionController owner;
    public final long $handle;
    public final char[] $connection;

    public ResumableTask(VoiceSessionController voiceSessionController, char[] buffer, long j) {
        // This constructor always builds step 2, which is used by step 1 below.
        this.$id = 2;
        this.owner = voiceSessionController;
        this.$connection = buffer;
        this.$handle = j;
    }

    public ResumableTask(VoiceSessionController voiceSessionController, long j, char[] buffer, int id) {
        this.$id = id;
        this.owner = voiceSessionController;
        this.$handle = j;
        this.$connection = buffer;
    }

    @Override
    public final Object invoke() {
        int i = this.$id;
        long j = this.$handle;
        char[] buffer = this.$connection;
        VoiceSessionController owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The old connection and token are cleared before startSession uses the buffer.
                owner.voiceConnection = null;
                owner.wipeToken();
                owner.audioPrepared = false;
                owner.startSession(j, buffer);
                return unit;
            case 1:
                owner.scheduleRequest(j, new ResumableTask(owner, buffer, j));
                return unit;
            case 2:
                // The previous token is wiped before the buffer replaces it.
                owner.wipeToken();
                owner.tokenChars = buffer;
                owner.audioPrepared = false;
                owner.state = ConversationState.INITIALIZED;
                owner.microphoneMuted = null;
                // The request completes with the snapshot taken after the reset.
                owner.completeRequest(j, owner.stateSnapshot());
                return unit;
            default:
                owner.scheduleRequest(j, new ResumableTask(owner, j, buffer, 0));
                return unit;
        }
    }
}
