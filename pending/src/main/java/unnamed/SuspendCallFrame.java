package unnamed;

public final class SuspendCallFrame extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ConnectedMeetingsController owner;

    public SuspendCallFrame(ConnectedMeetingsController controller, ContinuationImpl2 continuation) {
        super(continuation);

        owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resumed before re-entering
        // requestConnectedRoomsDump with it.
        label |= (int) 0x80000000L;

        return owner.requestConnectedRoomsDump(this);
    }
}
