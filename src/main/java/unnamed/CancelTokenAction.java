package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/**
 * Undoes a timed-out initialize (kind 8): zeroes the token copy, closes the client being prepared
 * and returns the controller to IDLE.
 */
public final class CancelTokenAction implements Function0 {
    public final int kind;
    public final char[] token;
    public final VoiceSessionController controller;

    public CancelTokenAction(int kind, char[] token, VoiceSessionController controller) {
        this.kind = kind;
        this.token = token;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Arrays.fill(token, '\0');
        // The same teardown as a timed-out release.
        return new RequestCancel(controller, 2).invoke();
    }
}
