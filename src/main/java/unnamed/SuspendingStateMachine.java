/*
 * A continuation frame for the handler's consume call, holding the request across suspension.
 * Resuming stores the result and enters consume again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingStateMachine extends ContinuationImpl {
    public ConsumePeersRequest buffer;
    public Object data;
    public int state;
    public final SfuSocketHandler owner;

    public SuspendingStateMachine(SfuSocketHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Setting the top bit of state marks the frame as resumed, so consume continues rather
        // than restarting.
        this.state |= Integer.MIN_VALUE;
        return this.owner.consume(null, null, this);
    }
}
