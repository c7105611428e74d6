/*
 * Each type maps to one suspending operation, and instance is cast to the receiver that operation
 * needs, so a mismatched instance throws ClassCastException. Types 3, 4 and 10 return the result
 * of their work, and every other branch falls through to return Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

/**
 * Runs one of several suspending tasks, selected by [type], against [instance].
 */
class MultiSuspendLambda(
    val type: Int,
    val instance: Any
) : suspend (CoroutineScope) -> Any? {
    /** As callers launch it: the instance, their continuation (not read) and the type. */
    constructor(instance: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, type: Int) : this(type, instance)

    /**
     * The scope argument is ignored, so the task runs directly in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Any? {
        when (type) {
            0 -> {
                (instance as RtcStatsController).fetchActiveTranscript()
            }
            1 -> {
                (instance as RealtimeChatHandler).loadChatMessages()
            }
            2 -> {
                val consumer = instance as Consumer
                // Suspends until the flow built from consumer.track finishes, handing each value
                // to a TrackCollector built with the consumer.
                Coroutines.asFlow(consumer.track).collect(TrackCollector(1, consumer))
            }
            3 -> {
                // If the ICE server fetch fails, the error is logged and the branch returns an
                // empty list, so the caller gets no servers rather than an exception.
                try {
                    return (instance as ApiClient).getIceServers().servers
                } catch (e: Exception) {
                    RtkLogger.logException("Controller.init::ICE server prefetch failed; will fetch lazily in setupTransports", e)
                }
                return emptyList<Any>()
            }
            4 -> {
                return FlowOps.awaitMatching((instance as MeetingController).connectionState, ConnectionStatePredicate(2, null, 0))
            }
            5 -> {
                (instance as Flow<*>).collect()
            }
            6 -> {
                (instance as WaitlistController).prefetchWaitlistIfHost()
            }
            7 -> {
                (instance as Producer).close("manually closed")
            }
            8 -> {
                val request = instance as PluginRequest
                val store = request.store
                // Builds a store request for the plugin's id with an empty list and the EMPTY
                // default. It is then encoded and sent over the socket service as a STORE_GET_KEYS
                // action.
                val payload = PluginStoreRequest(request.id, "__rtk_plugins__", ArrayList<Any?>(), StoreDefaults.EMPTY)
                (store.socketService as SockratesSocketService).sendRequest(PluginAction.STORE_GET_KEYS.id, PluginStoreRequest.codec.encode(payload))
            }
            9 -> {
                (instance as SelfController).mediaDelegate?.isAudioReady("stopped by user")
            }
            10 -> {
                // Suspends until the deferred completes. If the deferred failed, await rethrows
                // that exception to the caller.
                return (instance as CompletableDeferred<*>).await()
            }
            11 -> {
                // The job is cancelled and then joined, so this branch returns only after the job
                // has fully finished.
                val job = instance as Job
                job.cancel(null)
                job.join()
            }
            else -> {
                // Any type outside 0 to 11, including negative values, lands here and treats
                // instance as a ParticipantBinding.
                val transport = instance as ParticipantBinding
                LogHelpers.logTo(transport.logger as RtkLogger, "Media negotiation needed")
                (transport.events as MutableSharedFlow<Any>).emit(NegotiationEvent(NegotiationKind.NEEDED))
            }
        }
        return Unit
    }
}
