/*
 * Packs many unrelated suspend bodies into one function object, and invoke picks one by stateId.
 * The bodies cover uploading logs over HTTP, bridging channels into flows, replying on a data
 * channel, reading and updating an in-memory data store, tearing down a media transport, applying
 * negotiation offers and leaving or releasing a meeting. The object keeps no state besides the
 * four constructor values. Each branch casts those values, and sometimes the invocation value, to
 * the types it needs, so a caller must pair each stateId with matching arguments.
 */
package unnamed

import android.app.Activity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.compression.compress
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import realtimekit.org.webrtc.RtpReceiver

/**
 * Suspend body shared by several call sites; [stateId] selects which one runs.
 * Where a call site passes its own argument, it arrives as the invocation value.
 */
@OptIn(InternalCoroutinesApi::class)
internal class SuspendStepLambda(
    private val stateId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so only branches that never read firstArg may be built this way.
     */
    constructor(secondArg: Any?, thirdArg: Any?, stateId: Int) : this(stateId, null, secondArg, thirdArg)

    /**
     * Leaves both firstArg and secondArg null; only thirdArg and the invocation value are
     * available to the chosen branch.
     */
    constructor(thirdArg: Any?, stateId: Int) : this(stateId, null, null, thirdArg)

    /**
     * The voice controller's form: the three arguments, the (unused) completion, then stateId.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: Continuation<*>?, stateId: Int) :
        this(stateId, firstArg, secondArg, thirdArg)

    /**
     * Any stateId outside 0 to 17, negatives included, falls to the else branch. Branches 2, 3, 4,
     * 7 to 11 and 13 ignore value. A value or field of the wrong type fails with
     * ClassCastException at the cast.
     */
    override suspend fun invoke(value: Any?): Any? {
        when(stateId){
            0 -> {
                val client = value as HttpClient
                val cfg = secondArg as ApiClient
                val body = thirdArg as SessionInfo2?
                val url = serviceUrl("https://api-silos.${cfg.host}/otel/logs")
                // Returns the response from Ktor's post. The body may be null, and compress asks
                // the client to gzip the request body.
                return client.post(url) {
                    header(HttpHeaders.Authorization, "Bearer ${cfg.token}")
                    compress("gzip")
                    setBody(body)
                }
            }
            1 -> {
                val scope = value as CoroutineScope
                val collector = secondArg as FlowCollector<Any?>
                val flow = thirdArg as ChannelFlow<Any?>
                // produceImpl starts the channel flow's producer in the caller's scope, and
                // emitAll drains the resulting channel into the collector until it closes.
                collector.emitAll(flow.produceImpl(scope))
                return Unit
            }
            2 -> {
                val channel = secondArg as SendChannel<Any?>
                // Any exception from send, not only a closed channel, becomes a closed
                // ChannelResult carrying that exception as its cause.
                val result = runCatching { channel.send(thirdArg) }
                return if (result.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed<Unit>(result.exceptionOrNull())
                }
            }
            3 -> {
                val message = createMessage(firstArg as String, secondArg as DcMessage)
                val thiz = thirdArg as DataChannelRouter
                // withContext suspends until TaskLambda finishes on the Default dispatcher, so the
                // caller resumes only after the message has been handed on.
                withContext(Dispatchers.Default, TaskLambda(message, thiz, 3))
                return Unit
            }
            4 -> {
                // An exception without a message gives JsonPrimitive a null, which becomes JSON
                // null. With id "abc", the _bolt object holds id "abc", the RESPONSE name as type
                // and version 1.0.
                val message = DcMessage(
                    "error",
                    mapOf(
                        "error" to JsonPrimitive((firstArg as Exception).message),
                        "_bolt" to JsonObject(
                            mapOf(
                                "id" to JsonPrimitive(secondArg as String),
                                "type" to JsonPrimitive(SocketEvent.RESPONSE.toString()),
                                "version" to JsonPrimitive(1.0)
                            )
                        )
                    )
                )
                val thiz = thirdArg as DataChannelRouter
                withContext(Dispatchers.Default, TaskLambda(message, thiz, 3))
                return Unit
            }
            5 -> {
                val store = thirdArg as InMemoryDataStore
                val collector = value as FlowCollector<Any?>
                // Reads the current state on the store's own context, so the first emission
                // reflects the store before any later cache change.
                val state = withContext(store.scope.coroutineContext, StoreLambda(store, 2)) as StoreState
                // Data is emitted once and then followed by later states. A failed read rethrows
                // its cause, a closed store ends the flow without emitting, and an uninitialized
                // state is reported as an error.
                when (state) {
                    is StoreData -> collector.emit(state.value)
                    is StoreUninitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is StoreReadFailed -> throw state.cause
                    is StoreClosed -> return Unit
                }
                val cacheFlow = store.cache.states
                val started = TransformingFlow(0, StoreLambda(store, 0), cacheFlow)
                val filtered = TransformingFlow(2, started, StepLambda(2, 1))
                // The state already emitted is handed to this stage through TaskLambda, and the
                // chain is built over the cache's state flow.
                val mapped = TransformingFlow(1, filtered, TaskLambda(state, 4))
                val wrapped = WrappedFlow(3, mapped)
                val flow = ActionFlow(wrapped, StoreActionLambda(store))
                collector.emitAll(flow)
                return Unit
            }
            6 -> {
                val store = secondArg as InMemoryDataStore
                val scope = value as CoroutineScope
                val deferred = CompletableDeferred<Any?>()
                // Bundles the transform, a deferred for its result, the currently cached state and
                // the caller's coroutine context into one update message.
                val message = StoreUpdateMessage(thirdArg as suspend (Any?) -> Any?, deferred, store.cache.current(), scope.coroutineContext)
                val actor = store.actor
                val result = actor.messages.trySend(message)
                // A closed mailbox rethrows its stored cause, or a ClosedSendChannelException when
                // it closed without one.
                if (result.isClosed) {
                    throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                // A send that fails without the channel being closed makes check throw
                // IllegalStateException.
                check(result.isSuccess)
                // Launches ActorLambda only when the counter was zero before this increment, so a
                // send made while the count is positive does not start another one.
                if (actor.remaining.count.getAndIncrement() == 0) {
                    actor.scope.launch(block = ActorLambda(actor, 1))
                }
                // Suspends until whatever processes the message completes the deferred, and
                // returns that value or rethrows its exception.
                return deferred.await()
            }
            7 -> {
                try {
                    val sink = firstArg as HTTPDataSink
                    val chunk = secondArg as LogChunk
                    val session = sink.session as AuthSession?
                    if (session == null) {
                        logWarning(Logger.default, "HTTPDataSink.sendChunk() called before authenticate() - skipping")
                    } else {
                        (sink.api as LogsApi).sendLogs(LogsRequest(chunk, session.token))
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so the caller always receives Unit.
                    Logger.default.error("Failed to send chunk, error", e)
                }
                return Unit
            }
            8 -> {
                (firstArg as MediaPeerConnection).receiverEvents.emit(
                    PeerConnectionEvent(RtpReceiverHolder(secondArg as RtpReceiver))
                )
                return Unit
            }
            9 -> {
                (firstArg as Producer).events.emit(
                    Event(
                        Payload(
                            event = secondArg as String,
                            data = thirdArg as PayloadData
                        )
                    )
                )
                return Unit
            }
            10 -> {
                try {
                    val meeting = firstArg as RealtimeKitMeeting
                    (meeting.controller as MeetingController).leaveRoom()
                    // The success callback runs on the main dispatcher only after leaveRoom
                    // returns without throwing.
                    withContext(Dispatchers.Main, CallbackLambda(secondArg as LeaveSuccessCallback, 1))
                } catch (e: Exception) {
                    Logger.default.error("RealtimeKitMeeting::leave_room_error", e)
                    // The failure callback is launched in a new MainScope with the caught
                    // exception and is not awaited.
                    MainScope().launch(block = TaskLambda(thirdArg as LeaveFailureCallback, e, 12))
                }
                return Unit
            }
            11 -> {
                try {
                    val meeting = firstArg as RealtimeKitMeeting
                    (meeting.controller as MeetingController).release(
                        secondArg as ReleaseSuccessCallback,
                        thirdArg as ReleaseFailureCallback
                    )
                } catch (e: Exception) {
                    Logger.default.error("RealtimeKitMeeting::release_error", e)
                }
                return Unit
            }
            12 -> {
                val event = value as Event
                // Events whose payload is not a Payload are ignored, and only a Payload closes the
                // consumer by its id.
                if (event.payload is Payload) {
                    (secondArg as RealtimeKitSfuClient).closeConsumer((thirdArg as Consumer).id)
                }
                return Unit
            }
            13 -> {
                val transport = thirdArg as MediaTransport
                val consumers = transport.consumers
                // Cancels the transport job and waits for it, so its work has stopped before
                // producers and consumers are closed.
                transport.job.cancelAndJoin()
                // Gathers the producers while holding the transport lock.
                val producers = collectProducers(transport.lock, transport.producers)
                for (producer in producers) {
                    producer.close("transport closed")
                }
                // Iterates a copy of the values, so changes to the map during a close call do not
                // affect the loop.
                for (consumer in ArrayList(consumers.values)) {
                    consumer.close("transport closed")
                }
                consumers.clear()
                transport.subscriptions.clear()
                transport.registrations.clear()
                transport.tracks.clear()
                val plan = transport.unifiedPlan
                val logger = plan.logger as Logger
                logInfo(logger, "Closing media unified plan")
                val connection = plan._pc as MediaPeerConnection?
                if (connection != null) {
                    try {
                        connection.close()
                    } catch (e: Exception) {
                        logger.warn("Failed to close media peer connection", e)
                    }
                }
                // The closing event is emitted last, after all collections are cleared and the
                // connection is closed.
                transport.events.emit(Event(Payload()))
                return Unit
            }
            14 -> {
                val channel = thirdArg as MediaDataChannel
                val plan = secondArg as MediaUnifiedPlan
                val bytes = value as ByteArray
                val logger = plan.logger as Logger
                logger.log(
                    "Media data channel message received",
                    LogLevel.Debug,
                    mapOf("label" to channel.label(), "message" to decodeBytes(bytes))
                )
                val events = plan.dataChannelEvents as MutableSharedFlowHolder
                events.emit(
                    DataChannelEvent(
                        DataChannelPayload(mapOf("channel" to channel, "message" to decodeBytes(bytes)))
                    )
                )
                return Unit
            }
            15 -> {
                val event = value as TrackEvent
                logInfo((secondArg as MediaUnifiedPlan).logger as Logger, "Media unified plan received track event")
                val listener = (thirdArg as ListenerHolder).listener as TrackEventListener
                // Logs first, then passes the event unchanged to the listener.
                listener.invoke(event)
                return Unit
            }
            16 -> {
                val plan = secondArg as MediaUnifiedPlan
                val info = thirdArg as TransceiverInfo
                val offer = value as NegotiationOffer
                // Without a peer connection, throws the same exception an unset lateinit property
                // would.
                val connection = plan._pc as MediaPeerConnection?
                    ?: throw UninitializedPropertyAccessException("lateinit property _pc has not been initialized")
                connection.applyOffer(offer)
                val transceivers = plan.transceivers as LinkedHashMap<String, Any?>
                val mid = info.transceiver.mid
                // Records the transceiver info under its mid after the offer is applied. A mid
                // already present, for example "0", is overwritten.
                transceivers[mid] = info
                return info.transceiver.mid
            }
            17 -> {
                val plan = secondArg as MediaUnifiedPlan
                val offer = value as NegotiationOffer
                val connection = plan._pc as MediaPeerConnection?
                    ?: throw UninitializedPropertyAccessException("lateinit property _pc has not been initialized")
                connection.applyOffer(offer)
                (plan.transceivers as LinkedHashMap<String, Any?>).remove(thirdArg as String)
                return Unit
            }
            else -> {
                val tracker = secondArg as AppContext
                val scope = value as ProducerScope<Any?>
                val listener = ScopeForwarder(1, scope)
                // Hands the activity, an executor and a forwarder bound to the producer scope to
                // tracker.m.a.
                tracker.m.a(thirdArg as Activity, CallbackExecutor(1), listener)
                // Suspends until the producer scope is closed or cancelled, then runs
                // UnregisterAction with the same tracker and listener.
                scope.awaitClose(UnregisterAction(1, tracker, listener))
                return Unit
            }
        }
    }
}
