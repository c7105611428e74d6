package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One class for the meeting client's small state holders, told apart by kind. Kind 2 is a pair
 * (first, second) that is replaced as a whole, such as the SFU client's consuming and producing
 * transport states. Kind 22 is the SFU client's media map (its producers by MediaSourceType, its
 * consumers by ConsumerId), read and changed only inside withState, under a mutex.
 */
class ConsumerState(val kind: Int, val first: Any? = null, val second: Any? = null) {
    private val mutex = Mutex()
    private val entries = MediaEntries()

    /** Runs the block on the map while holding the lock and returns what it returns. */
    suspend fun withState(block: (MediaEntries) -> Any?): Any? = mutex.withLock { block(entries) }
}
