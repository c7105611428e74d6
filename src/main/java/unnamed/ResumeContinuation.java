/*
 * Suspension state for MediaRoomController.fetchRoomInfo. On resume it stores the result, sets
 * label's sign bit and calls fetchRoomInfo again, passing the controller and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MediaRoomController controller;

    public ResumeContinuation(MediaRoomController mediaRoomController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.controller = mediaRoomController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaRoomController.fetchRoomInfo(this.controller, this);
    }
}
