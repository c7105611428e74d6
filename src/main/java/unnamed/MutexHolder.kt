package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A coroutine mutex with the hash of the coroutine context holding it, so that callers can fail
 * fast instead of deadlocking when the same coroutine locks it again.
 */
class MutexHolder {
    val mutex = Mutex()
    var ownerHash: Int? = null

    var ownerId: Int?
        get() = ownerHash
        set(value) { ownerHash = value }

    var owner: Int?
        get() = ownerHash
        set(value) { ownerHash = value }

    var ownerContextHash: Int?
        get() = ownerHash
        set(value) { ownerHash = value }

    /** Runs the block holding the mutex (a queue of one) and returns its result. */
    suspend fun <T> execute(block: suspend () -> T): T = mutex.withLock { block() }
}
