/*
 * Resume frame for LockedTrackSet.loadConnectedRooms. It keeps the label, a ConnectedRoomsAdapter
 * across the suspension and the resumed result, then re-enters that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConnectedRoomsContinuation extends ContinuationImpl {
    public final LockedTrackSet owner;

    public int label;

    public ConnectedRoomsAdapter state;

    public Object result;

    public LoadConnectedRoomsContinuation(LockedTrackSet lockedTrackSet, ContinuationImpl continuation) {
        super(continuation);
        owner = lockedTrackSet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so loadConnectedRooms continues from
        // label rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConnectedRooms(this);
    }
}
