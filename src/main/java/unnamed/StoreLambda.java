package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend bodies run on a store's scope; kind selects the body. 9: the self controller's side of
 * disabling the screen share: the self no longer shares a screen track, and its listeners hear
 * that the share toggled.
 */
public final class StoreLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object store;
    public final int kind;

    public StoreLambda(Object store, Continuation continuation, int kind) {
        super(2, continuation);
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreLambda(store, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SelfController controller = (SelfController) store;
        SelfParticipant self = controller.roomState;
        self.screenShared = false;
        self.screenTrack = null;
        controller.notifyListeners(listener -> {
            listener.onScreenShareToggled();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
