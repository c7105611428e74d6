/*
 * Fourteen small suspend lambdas share this one class, and caseIndex picks which one runs: each
 * takes one argument, keeps it in capturedValue and tests or transforms it without suspending.
 * invoke builds a fresh instance through create with the same caseIndex and runs its invokeSuspend
 * with Unit, so the receiving instance supplies only caseIndex, and capturedValue is read only on
 * the new copy. The bodies check a socket event, check a remote track, read or clear producer and
 * consumer maps, and test the type of a handle's state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ContinuationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, right after construction; each case casts it to the same type its invoke
     * branch cast the first argument to.
     */
    public Object capturedValue;
    /**
     * Selects the body; create maps every value other than 0 to 12 onto 13, the default case.
     */
    public final int caseIndex;

    public ContinuationLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 0);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 1: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 1);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 2: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 2);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 3: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 3);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 4: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 4);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 5: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 5);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 6: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 6);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 7: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 7);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 8: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 8);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 9: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 9);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 10: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 10);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 11: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 11);
                lambda.capturedValue = obj;
                return lambda;
            }
            case 12: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 12);
                lambda.capturedValue = obj;
                return lambda;
            }
            default: {
                ContinuationLambda lambda = new ContinuationLambda(2, continuation, 13);
                lambda.capturedValue = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;

        // Each branch casts p1 to the type its invokeSuspend case expects, so an argument of the
        // wrong type fails here with ClassCastException before any body runs.
        switch (caseIndex) {
            case 0:
                return ((ContinuationLambda) this.create((SocketEvent) p1, (Continuation) p2)).invokeSuspend(unit);
            case 1:
                return ((ContinuationLambda) this.create((RemoteTrack) p1, (Continuation) p2)).invokeSuspend(unit);
            case 2:
                return ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
            case 3:
                return ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
            case 4:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
            // Case 5 only clears the map, so the Unit from invokeSuspend is dropped and Unit is
            // returned directly.
            case 5:
                ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
            case 7:
                return ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
            case 8:
                return ((ContinuationLambda) this.create((Map) p1, (Continuation) p2)).invokeSuspend(unit);
            case 9:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
            case 10:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
            case 11:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
            case 12:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
            default:
                return ((ContinuationLambda) this.create((HandleBase) p1, (Continuation) p2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        // Read once because cases 7 and 8 both key on the microphone source.
        MediaSourceType mic = MediaSourceType.MIC;

        switch (caseIndex) {
            case 0: {
                SocketEvent event = (SocketEvent) this.capturedValue;
                // Every case starts with throwOnFailure, which rethrows the exception carried by a
                // failed resume result instead of running the body.
                ResultKt.throwOnFailure(result);
                return ObjectsUtil.areEqual(event, RetryDelay.INSTANCE);
            }
            case 1:
                ResultKt.throwOnFailure(result);
                // True for any remote track that is not also a LocalTrack; a null capturedValue
                // also gives true, since instanceof is false for null.
                return !((RemoteTrack) this.capturedValue instanceof LocalTrack);
            case 2: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                return MapUtils.copyOf(map);
            }
            case 3: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                Iterable values = map.values();
                // collectionSizeOrDefault returns the size of the values collection, so the list
                // is presized to one slot per consumer.
                Collection consumerIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                // Each value is cast to Consumer, and any other type fails with
                // ClassCastException; the result follows the map's iteration order, e.g. consumers
                // with producer ids a and b give [ConsumerId(a), ConsumerId(b)].
                for (Consumer consumer : (Iterable<Consumer>) values) {
                    String producerId = consumer.producerId;
                    consumerIds.add(new ConsumerId(producerId));
                }
                return consumerIds;
            }
            case 4: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                // Same test as case 12.
                return (ConsumerUtils) handle.state instanceof Payload;
            }
            case 5: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                // Empties the caller's map itself, so every holder of that map sees it empty
                // afterwards.
                map.clear();
                return Unit.INSTANCE;
            }
            case 6: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                Producer producer = (Producer) map.get(MediaSourceType.CAM);
                // Three outcomes: ABSENT when no camera producer is stored or the key maps to
                // null, CLOSED when one is stored but its closedFlag is set, and otherwise a
                // ProducerPresent wrapping it.
                return producer == null ? ProducerOptional.ABSENT : !producer.closedFlag.isSet() ? new ProducerPresent(producer) : ProducerOptional.CLOSED;
            }
            case 7: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                // Same three-way result as case 6, but for the MIC entry.
                Producer producer = (Producer) map.get(mic);
                return producer == null ? ProducerOptional.ABSENT : !producer.closedFlag.isSet() ? new ProducerPresent(producer) : ProducerOptional.CLOSED;
            }
            case 8: {
                Map map = (Map) this.capturedValue;
                ResultKt.throwOnFailure(result);
                // containsKey is true even when MIC maps to null, unlike the lookups in cases 6
                // and 7.
                return map.containsKey(mic);
            }
            case 9: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                // Cases 9 to 13 differ only in the state type they test; a null state passes the
                // cast and gives false.
                return (ConsumerUtils) handle.state instanceof TransportHandle;
            }
            case 10: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                return (ConsumerUtils) handle.state instanceof RtpHandle;
            }
            case 11: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                return (ConsumerUtils) handle.state instanceof ProducerMap;
            }
            case 12: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                return (ConsumerUtils) handle.state instanceof Payload;
            }
            default: {
                HandleBase handle = (HandleBase) this.capturedValue;
                ResultKt.throwOnFailure(result);
                return (ConsumerUtils) handle.state instanceof DataHandle;
            }
        }
    }
}
