package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One class for the meeting client's small state holders, told apart by kind. Kind 2 is a pair
 * (first, second) that is replaced as a whole, such as the SFU client's consuming and producing
 * transport states. Kind 22 is the SFU client's media map (its producers by MediaSourceType, its
 * consumers by ConsumerId), read and changed only inside withState, under a mutex. Kind 6 is the
 * meeting's event emitter (MeetingStateEmitter): an event base with a scope of its own, which
 * release cancels, clearing its listeners and pending events. Kind 8 is the
 * participant grid's peer sets (pending activation, pending removal, visible, active); kind 13 the
 * stage order (current: the order, active: the screen-sharing peers, added/removed: the flow of
 * the order's head).
 */
class ConsumerState(kind: Int, val first: Any? = null, val second: Any? = null) : LockedTrackSet(kind) {
    private val mutex = Mutex()
    private val entries = MediaEntries()
    val pendingEvents = ArrayList<Any?>()

    /** As the SFU's state of one consumer: the consumer's id and its producer's id. */
    @JvmField var id: String? = null
    @JvmField var producerId: String? = null

    constructor(id: String, producerId: String) : this(0) {
        this.id = id
        this.producerId = producerId
    }

    init {
        if (kind == 6) scope = CoroutineScope(CoreUtils.namedContext("MeetingEvents"))
    }

    /** As the event emitter: hands [event] to its listeners. */
    fun dispatch(event: Any?) = publish(event)

    fun postEvent(event: Any?) = publish(event)

    /** Runs the block on the map while holding the lock and returns what it returns. */
    suspend fun withState(block: (MediaEntries) -> Any?): Any? = mutex.withLock { block(entries) }

    /** Runs a map step (MapUpdateCoroutine) on the entries while holding the lock. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(block: MapUpdateCoroutine): Any? =
        mutex.withLock { (block as suspend (MutableMap<Any, Any>) -> Any?).invoke(entries.map) }

    /** As the SFU client's consumer map: stores [consumer] by its id at once. */
    fun send(consumer: Consumer) { runBlocking { mutex.withLock { entries.map[TrackKey(consumer.id)] = consumer } } }

    val added: Any? = when (kind) { 8 -> LinkedHashSet<String>(); 13 -> StateChangeFlow(); else -> null }
    val removed: Any? = when (kind) { 8 -> LinkedHashSet<String>(); 13 -> added; else -> null }
    val current: Any? = when (kind) { 8 -> LinkedHashSet<String>(); 13 -> OrderedPeers(); else -> null }
    val active: Any? = if (kind == 8 || kind == 13) LinkedHashSet<String>() else null
}
