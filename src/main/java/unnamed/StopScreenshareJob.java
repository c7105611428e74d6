/*
 * Runs the screen-share stop as a suspend body. Invoking it makes a fresh copy of the job bound to
 * the caller's continuation, carrying the same request and kind. The copy's body then removes the
 * request's SFU client's screen-share video producer, then its audio producer.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Screen-share jobs launched by the self's screenshare calls; kind selects the body. 2: stop it,
 * closing the SFU client's screen-share producers and stopping their tracks.
 */
public final class StopScreenshareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenshareRequest request;
    public final int kind;

    public StopScreenshareJob(ScreenshareRequest request, Continuation continuation, int kind) {
        super(2, continuation);
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopScreenshareJob(request, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopScreenshareJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failure handed in as the resume value, before any producer is
        // touched.
        ResultKt.throwOnFailure(obj);
        RealtimeKitSfuClient client = request.sfuClient;
        client.removeProducer(MediaSourceType.SCREENSHARE_VIDEO, Boolean.TRUE);
        client.removeProducer(MediaSourceType.SCREENSHARE_AUDIO, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
