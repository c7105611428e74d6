package unnamed;

/** A method call that arrived off the main thread, run there (kind 4). */
public final class DispatchTask implements Runnable {
    public final VoiceSessionController controller;
    public final TransportInit call;
    public final MethodResultSink result;
    public final int kind;

    public DispatchTask(VoiceSessionController controller, TransportInit call, MethodResultSink result, int kind) {
        this.controller = controller;
        this.call = call;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.dispatch(call, result);
    }
}
