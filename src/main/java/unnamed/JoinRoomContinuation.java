package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for joinMedia. The params, indices and flags keep its call state, because
 * resuming passes only false/null placeholders.
 */
public final class JoinRoomContinuation extends ContinuationImpl {
    public final MediaRoomController owner;
    public RemoteProducer firstConfig;
    public RemoteProducer secondConfig;
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    public boolean firstFlag;
    public boolean secondFlag;

    public int label;

    public Object result;

    public JoinRoomContinuation(MediaRoomController mediaRoomController, ContinuationImpl continuation) {
        super(continuation);
        owner = mediaRoomController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinMedia(false, false, null, null, this);
    }
}
