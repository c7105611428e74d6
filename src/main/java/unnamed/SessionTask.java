/*
 * No-argument task that runs one of three voice-session steps on a VoiceSessionController, picked
 * by the constructor that built it. Kind 0 retries a session, kind 1 tears down after a failed
 * preparation, and kind 2 applies the result of a microphone change. Each step reports to the
 * controller under requestId. The char array payload is passed on in kind 0 and zeroed in kind 1;
 * kind 2 carries a Boolean and an optional AudioError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;
import java.util.Arrays;

public final class SessionTask implements Function0 {
    public final int kind;
    public final Object target;
    public final VoiceSessionController controller;
    public final Serializable payload;
    public final long requestId;

    /**
     * Kind 0 passes the request id, listener and chars to retrySession.
     */
    public SessionTask(VoiceSessionController voiceSessionController, long j, TransportInit listener, char[] cArr) {
        this.kind = 0;
        this.controller = voiceSessionController;
        this.requestId = j;
        this.target = listener;
        this.payload = cArr;
    }

    /**
     * Differs from the kind-0 constructor only in argument order, and that order is what selects
     * the teardown path.
     */
    public SessionTask(char[] cArr, VoiceSessionController voiceSessionController, TransportInit listener, long j) {
        this.kind = 1;
        this.payload = cArr;
        this.controller = voiceSessionController;
        this.target = listener;
        this.requestId = j;
    }

    /**
     * Kind 2: a null audioError means the change succeeded, and payload holds the new mute value.
     */
    public SessionTask(AudioError audioError, VoiceSessionController voiceSessionController, Boolean bool, long j) {
        this.kind = 2;
        this.target = audioError;
        this.controller = voiceSessionController;
        this.payload = bool;
        this.requestId = j;
    }

    /** Runs the task, as a dispatched job does. */
    public static Object execute(SessionTask task) {
        return task.invoke();
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.requestId;
        Serializable serializable = this.payload;
        VoiceSessionController voiceSessionController = this.controller;
        Object obj = this.target;
        switch (i) {
            case 0:
                voiceSessionController.retrySession(j, (TransportInit) obj, (char[]) serializable);
                return unit;
            case 1:
                char[] cArr = (char[]) serializable;
                TransportInit listener = (TransportInit) obj;
                // Zeroes the whole char array before anything else, so its content is gone once
                // the session is dropped.
                Arrays.fill(cArr, 0, cArr.length, (char) 0);
                // Resets the connection, the state and the mute value before the listener is
                // closed and the request fails with initialization_failed.
                voiceSessionController.voiceConnection = null;
                voiceSessionController.state = ConversationState.IDLE;
                voiceSessionController.microphoneMuted = null;
                VoiceSessionController.closeSession(listener);
                voiceSessionController.failRequest(j, "initialization_failed", "The voice session could not be prepared.");
                return unit;
            default:
                AudioError audioError = (AudioError) obj;
                Boolean bool = (Boolean) serializable;
                if (audioError == null) {
                    // On success, stores the mute value and completes the request with a fresh
                    // state snapshot.
                    voiceSessionController.microphoneMuted = bool;
                    voiceSessionController.completeRequest(j, voiceSessionController.stateSnapshot());
                } else {
                    // A MicrophonePermissionError selects the permission code and message. Any
                    // other error gets audio_failed.
                    int i2 = audioError instanceof MicrophonePermissionError ? 255 : 0;
                    voiceSessionController.failRequest(j, i2 != 0 ? "microphone_permission_required" : "audio_failed", i2 != 0 ? "Microphone permission is required to speak." : "The microphone setting could not be changed.");
                }
                return unit;
        }
    }
}
