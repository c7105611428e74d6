/*
 * Runs a change to the self participant's audio as a suspend lambda: mode 0 turns audioEnabled on,
 * any other mode turns it off, and each then updates the peer and posts an action. create copies
 * the controller and mode into a fresh instance, and invoke builds one and runs its body to
 * completion, since that body contains no suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StartPresenceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final SelfController controller;

    public StartPresenceLambda(SelfController selfController, Continuation continuation, int n) {
        super(2, continuation);
        this.mode = n;
        this.controller = selfController;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                return new StartPresenceLambda(this.controller, continuation, 0);
            }
        }
        // Any mode other than 0 is recreated as 1; both values run the same default branch.
        return new StartPresenceLambda(this.controller, continuation, 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                ((StartPresenceLambda)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        ((StartPresenceLambda)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = Unit.INSTANCE;
        SelfController selfController = this.controller;
        switch (this.mode) {
            case 0: {
                // A failed resume result is rethrown before any state changes.
                ResultKt.throwOnFailure(object);
                SelfParticipant roomState = selfController.roomState;
                roomState.audioEnabled = true;
                selfController.eventDispatcher.updatePeer(roomState.info.id, new SelfCallback(selfController, 0));
                // The peer update runs before the action is posted; mode 0 uses SelfCallback 0 and
                // SelfAction 15, the other branch SelfCallback 1 and SelfAction 16.
                selfController.postAction(new SelfAction(15));
                break;
            }
            default: {
                ResultKt.throwOnFailure(object);
                SelfParticipant roomState = selfController.roomState;
                roomState.audioEnabled = false;
                selfController.eventDispatcher.updatePeer(roomState.info.id, new SelfCallback(selfController, 1));
                selfController.postAction(new SelfAction(16));
                break;
            }
        }
        return object2;
    }
}
