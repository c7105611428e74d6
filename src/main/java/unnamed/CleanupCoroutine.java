/*
 * Suspend lambda with two variants that take a map of consumers or producers and remove each value
 * from the client's StreamRegistry. Variant 0 treats the values as Consumers: it deletes each one
 * from the consumers map, strips every matching entry from both directions of consumerMappings and
 * nulls cachedConsumers. Any other variant treats the values as Producers: it calls unregister on
 * each one and nulls cachedProducers. create copies the variant into a new instance and stores the
 * map in L$0. invoke runs create and then invokeSuspend directly, and the body has no suspension
 * point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invoke and invokeSuspend: 0 means consumers, and any other value
     * means producers.
     */
    public final int variant;
    public Object L$0;
    public final RealtimeKitSfuClient this$0;

    public CleanupCoroutine(RealtimeKitSfuClient sfuClient, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = sfuClient;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The copy keeps the same branch, and the map argument becomes L$0, which
                // invokeSuspend reads; a nonzero variant always produces a copy with variant 1.
                CleanupCoroutine regrationCoroutine = new CleanupCoroutine(this.this$0, continuation, 0);
                regrationCoroutine.L$0 = obj;
                return regrationCoroutine;
            default:
                CleanupCoroutine regrationCoroutine2 = new CleanupCoroutine(this.this$0, continuation, 1);
                regrationCoroutine2.L$0 = obj;
                return regrationCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((CleanupCoroutine) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CleanupCoroutine) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // A failed resume result is rethrown here, before any registry state changes.
                ResultKt.throwOnFailure(obj);
                Map map = (Map) this.L$0;
                RealtimeKitSfuClient sfuClient = this.this$0;
                for (Consumer consumer : (Collection<Consumer>) map.values()) {
                    StreamRegistry sessionManager = sfuClient.getSessionManager();
                    Map consumers = sessionManager.consumers;
                    String consumerId = consumer.id;
                    consumers.remove(new ConsumerId(consumerId));
                    BidirectionalMap mappings = sessionManager.consumerMappings;
                    // consumerMappings holds ConsumerId as the value in forward and as the key in
                    // reverse. Both maps are scanned fully and every entry with a matching id
                    // string is removed through the iterator, which avoids
                    // ConcurrentModificationException. The casts throw ClassCastException if
                    // either map is not a LinkedHashMap.
                    Iterator iterator = ((LinkedHashMap) mappings.forward).entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(consumerId, ((ConsumerId) ((Map.Entry) iterator.next()).getValue()).value)) {
                            iterator.remove();
                        }
                    }
                    Iterator reverseIterator = ((LinkedHashMap) mappings.reverse).entrySet().iterator();
                    while (reverseIterator.hasNext()) {
                        if (Intrinsics.areEqual(consumerId, ((ConsumerId) ((Map.Entry) reverseIterator.next()).getKey()).value)) {
                            reverseIterator.remove();
                        }
                    }
                    // Nulling the cache after each consumer means it cannot keep holding anything
                    // from before the removal.
                    sessionManager.cachedConsumers = null;
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Map map2 = (Map) this.L$0;
                RealtimeKitSfuClient sfuClient2 = this.this$0;
                // An empty map skips the loop and just returns Unit.
                for (Producer producer : (Collection<Producer>) map2.values()) {
                    StreamRegistry sessionManager = sfuClient2.getSessionManager();
                    sessionManager.unregister(producer);
                    sessionManager.cachedProducers = null;
                }
                return Unit.INSTANCE;
        }
    }
}
