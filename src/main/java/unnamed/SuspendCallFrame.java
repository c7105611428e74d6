/*
 * Continuation frame for ConnectedMeetingsController.requestConnectedRoomsDump that stores the
 * resumed value and calls the method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConnectedMeetingsController owner;

    public SuspendCallFrame(ConnectedMeetingsController controller, ContinuationImpl continuation) {
        super(continuation);

        owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before the dump request is called again with this frame.
        label |= (int) 0x80000000L;

        return owner.requestConnectedRoomsDump(this);
    }
}
