package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * What the media room does on a broadcast, as a launched block chosen by kind: 2 the media hub
 * ended, so the room's media is torn down; 3 and 4 the SFU paused the local audio or video, so the
 * self participant turns it off.
 */
public final class MediaRoomAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaRoomController meeting;
    public final int kind;

    public MediaRoomAction(MediaRoomController meeting, Continuation completion, int kind) {
        this.meeting = meeting;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 2:
                meeting.teardown();
                return Unit.INSTANCE;
            case 3:
                return ((SelfController) meeting.stateProvider.invoke()).disableAudio((Continuation) continuation);
            default:
                return ((SelfController) meeting.stateProvider.invoke()).disableVideo((Continuation) continuation);
        }
    }
}
