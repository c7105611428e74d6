package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

/*
 * The store that SuspendStepLambda's data-flow (5) and update (6) steps run on: datastore-core's
 * DataStoreImpl with its state classes, update message and actor. The library keeps those members
 * internal or private, so the steps get these small ones, holding the data in memory.
 */

/** A store: [scope] is the scope its reads run in, [cache] its in-memory cache, [actor] the actor that runs its updates. */
class InMemoryDataStore(@JvmField val scope: CoroutineScope) {
    @JvmField val cache = StoreCache()
    @JvmField val actor = StoreActor(scope, cache)
}

/** A store's state. */
sealed class StoreState

/** Data read or written: [value] the value, [version] counted up on each write. */
class StoreData(@JvmField val value: Any?, @JvmField val version: Int) : StoreState()

/** Nothing read yet. */
object StoreUninitialized : StoreState()

/** The read failed with [cause]. */
class StoreReadFailed(@JvmField val cause: Throwable) : StoreState()

/** The store is closed. */
class StoreClosed(@JvmField val cause: Throwable?) : StoreState()

/** The store's cache: [states] publishes each new state, [current] is the current one. */
class StoreCache {
    @JvmField val states = StateChangeFlow(StoreUninitialized)
    fun current(): StoreState = states.value as StoreState
}

/** One update: [transform] of the current value, run in [callerContext]; [ack] gets the new value. */
class StoreUpdateMessage(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: StoreState,
    @JvmField val callerContext: CoroutineContext
)

/** The count of queued messages an actor has still to run. */
class RemainingMessageCounter {
    @JvmField val count = AtomicInteger()
}

/** Runs a store's updates one at a time: [messages] queues them, [remaining] counts them, [scope] is where it runs. */
class StoreActor(@JvmField val scope: CoroutineScope, @JvmField val cache: StoreCache) {
    @JvmField val messages = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val remaining = RemainingMessageCounter()
}

/** The actor's drain (kind 1): runs queued updates until none is left; each writes the cache and acks. */
@Suppress("UNUSED_PARAMETER")
fun ActorLambda(actor: StoreActor, kind: Int): suspend CoroutineScope.() -> Unit = {
    do {
        val message = actor.messages.receive() as StoreUpdateMessage
        try {
            val current = actor.cache.current()
            val data = current as? StoreData
            val value = withContext(message.callerContext) { message.transform(data?.value) }
            actor.cache.states.trySet(null, StoreData(value, (data?.version ?: 0) + 1))
            message.ack.complete(value)
        } catch (e: Throwable) {
            message.ack.completeExceptionally(e)
        }
    } while (actor.remaining.count.decrementAndGet() != 0)
}

/** The store's steps: kind 2 reads its current state; kind 0 is run as a collector starts (nothing to open in memory). */
fun StoreLambda(store: InMemoryDataStore, kind: Int): suspend CoroutineScope.() -> Any? = {
    if (kind == 2) store.cache.current() else Unit
}

/** The step run on each value handed to a collector of the store's data (nothing to release in memory). */
@Suppress("UNUSED_PARAMETER")
fun StoreActionLambda(store: InMemoryDataStore): suspend (Any?) -> Unit = {}

/** Stops the updates at a closed state (kind 2, variant 1). */
@Suppress("UNUSED_PARAMETER")
fun StepLambda(kind: Int, variant: Int): suspend (Any?) -> Boolean = { it !is StoreClosed }

/** Skips the data no newer than [state], which the collector had already (kind 4). */
@Suppress("UNUSED_PARAMETER")
fun TaskLambda(state: StoreState, kind: Int): suspend (Any?) -> Boolean =
    { it is StoreData && state is StoreData && it.version <= state.version }

/** The cache's states for one collector: 0 runs [a] at the start of [b]; 2 takes while [b] holds on [a]'s; 1 drops while it does. */
@Suppress("UNCHECKED_CAST")
class TransformingFlow(private val kind: Int, private val a: Any, private val b: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> (b as Flow<Any?>).onStart { (a as suspend (Any?) -> Any?)(null) }.collect(collector)
        2 -> (a as Flow<Any?>).takeWhile(b as suspend (Any?) -> Boolean).collect(collector)
        else -> (a as Flow<Any?>).dropWhile(b as suspend (Any?) -> Boolean).collect(collector)
    }
}

/** The states as the store's values (kind 3): data gives its value, a failed read throws. */
@Suppress("UNUSED_PARAMETER")
class WrappedFlow(kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { state ->
        when (state) {
            is StoreData -> collector.emit(state.value)
            is StoreReadFailed -> throw state.cause
            else -> error("store state $state has no value")
        }
    }
}
