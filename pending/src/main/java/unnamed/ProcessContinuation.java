/*
 * Holds the paused state of SessionController.process between resumptions. invokeSuspend stores
 * the resumed value and sets the top bit of label to mark a resumed call. It then re-enters
 * process with this object so the work continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public PendingEventQueue collector;
    public Object result;
    public SessionController state;
    public int label;
    public final SessionController owner;

    public ProcessContinuation(SessionController sessionController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SessionController.process(this.owner, this);
    }
}
