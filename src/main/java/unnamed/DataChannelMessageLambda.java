/*
 * Turns one item from a data channel's flows into work for the participant binding. Text or UTF-8
 * decoded bytes become a message signal, a state change becomes a data-channel signal, and any
 * other kind is logged as an error. Each flow item gets a fresh copy of this lambda through
 * create, and only the emit can suspend.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * What a data channel's flows hand to its unified-plan handler, chosen by kind: 0 a text message
 * and 1 a binary one become the handler's message signal (the channel and the text), 7 a state
 * change becomes its data-channel signal, 14 an error is logged.
 */
public class DataChannelMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParticipantBinding session;
    public final DataChannelHandler channel;
    public final int kind;
    public Object value;
    /**
     * 0 before the first run and 1 once emit has started; a resumption at 1 only rethrows a
     * failure and finishes.
     */
    public int label;

    public DataChannelMessageLambda(ParticipantBinding session, DataChannelHandler channel, Continuation continuation, int kind) {
        super(2, continuation);
        this.session = session;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured session, channel and kind are copied into a new instance, so each flow item
        // runs in its own continuation with its own value.
        DataChannelMessageLambda lambda = new DataChannelMessageLambda(session, channel, continuation, kind);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataChannelMessageLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumed after a suspended emit: the result is either a failure, rethrown here, or the
        // emit's completion, so nothing is left to do.
        if (label != 0) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        Object signal;
        if (kind == 0 || kind == 1) {
            // Decoding kind 1 as UTF-8 gives both kinds the same text payload; for example, the
            // bytes 0x68 0x69 become "hi".
            String text = kind == 0 ? (String) value : new String((byte[]) value, Charsets.UTF_8);
            Map data = new LinkedHashMap();
            data.put("channel", channel);
            data.put("message", text);
            signal = new MediaSignal(new DataChannelMessageEvent(data));
        } else if (kind == 7) {
            signal = new MediaSignal(new DataChannelEvent());
        } else {
            // The value is cast to Throwable, so this branch takes the flow's error item; the
            // channel label says which channel failed.
            RtkLogger.INSTANCE.logException("Media data channel error on " + channel.label(), (Throwable) value);
            return Unit.INSTANCE;
        }
        // Set before emitting so that a resumption after suspension takes the early return instead
        // of emitting a second time.
        label = 1;
        Object emitted = session.emit(signal, this);
        // Passing COROUTINE_SUSPENDED up tells the caller to wait; any other result means the emit
        // finished inline.
        return emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
    }
}
