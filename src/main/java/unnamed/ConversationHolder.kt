package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The media room's room-state check: while [condition] holds and its run is current, it asks the
 * room for its info every few seconds and rejoins the media room when that fails.
 */
class ConversationHolder(
    val scope: CoroutineScope,
    val condition: () -> Boolean,
    private val rejoin: suspend () -> Unit,
    private val fetchRoomInfo: suspend () -> Any,
) {
    @JvmField
    val data = ConversationData()
    val lock = ReentrantLock()
    var running = false
    var job: Job? = null

    val generation: ConversationData
        get() = data

    suspend fun runLoop(generation: Long, job: Job) {
        // ConversationStateTask's default kind answers whether this run's number is still the current one.
        val current = ConversationStateTask(this, generation, 9)
        while (job.isActive && current.invoke() == true && condition()) {
            delay(CHECK_INTERVAL_MS)
            if (current.invoke() != true) {
                return
            }
            if (fetchRoomInfo() is RoomInfoFetchFailed) {
                rejoin()
            }
        }
    }

    companion object {
        const val CHECK_INTERVAL_MS = 10_000L
    }
}
