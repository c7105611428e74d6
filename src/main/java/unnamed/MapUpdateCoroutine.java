/*
 * Suspend lambda over a Map, keyed by a TrackKey made from the consumer's id. Mode 0 removes that
 * key and yields the removed value; any other mode stores the consumer under it. The body never
 * suspends, so invoke runs it to completion on the caller's stack.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Map;

public final class MapUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Consumer entry;
    /**
     * 0 selects removal and every other value selects insertion; create normalises the insertion
     * mode to 1.
     */
    public final int mode;

    public MapUpdateCoroutine(Consumer consumer, Continuation continuation3, int i) {
        super(2, continuation3);
        this.mode = i;
        this.entry = consumer;
    }

    @Override
    public final Continuation create(Object Object, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MapUpdateCoroutine r0 = new MapUpdateCoroutine(this.entry, continuation, 0);
                r0.value = Object;
                return r0;
            default:
                MapUpdateCoroutine r02 = new MapUpdateCoroutine(this.entry, continuation, 1);
                r02.value = Object;
                return r02;
        }
    }

    @Override
    public final Object invoke(Object Object, Object Object2) {
        switch (this.mode) {
            case 0:
                return ((MapUpdateCoroutine) create((Map) Object, (Continuation) Object2)).invokeSuspend(Unit.INSTANCE);
            default:
                ((MapUpdateCoroutine) create((Map) Object, (Continuation) Object2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object Object) {
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(Object);
                Consumer consumer = this.entry;
                // remove finds the entry stored by mode 1 only if TrackKey instances built from
                // the same id are equal.
                return ((Map) this.value).remove(new TrackKey(consumer.id));
            default:
                ResultKt.throwOnFailure(Object);
                Map map = (Map) this.value;
                Consumer consumer2 = this.entry;
                map.put(new TrackKey(consumer2.id), consumer2);
                return Unit.INSTANCE;
        }
    }
}
