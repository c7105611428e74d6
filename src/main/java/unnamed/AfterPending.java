package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a step on the main thread if its request is still the pending one. */
public final class AfterPending implements Runnable {
    public final VoiceSessionController controller;
    public final long requestId;
    public final Function0 task;

    public AfterPending(VoiceSessionController controller, long requestId, Function0 task) {
        this.controller = controller;
        this.requestId = requestId;
        this.task = task;
    }

    @Override
    public final void run() {
        if (controller.isCurrent(requestId)) {
            task.invoke();
        }
    }
}
