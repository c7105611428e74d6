/*
 * Reacts to a meeting start result for a media room. A reconnected transport is reconnected while
 * holding the room's mutex, and a failed transport triggers a capped rejoin. Before locking, the
 * stored holder is compared with the current coroutine context's hash to catch nested acquisition.
 * The holder is cleared afterwards. Rejoins are counted on the room and refused while a join is
 * already running. Any other state is ignored.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.withLock

class TransportReconnector(private val room: MediaRoomController) {

    /**
     * Reconnects a recovered transport under the room lock, or rejoins the room when transports failed.
     */
    public suspend fun reconnect(result: MeetingStartResult) {
        val state = result.state
        if (state is TransportReconnected) {
            val transport = state.transport
            try {
                val lock = room.lock
                val holder = coroutineContext.hashCode()
                // the lock is not reentrant, so a nested acquisition from the same coroutine would hang
                if (lock.holder == holder) {
                    val message = "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls."
                    val e = IllegalStateException(message)
                    RtkLogger.exception(message, e)
                    throw e
                }
                // Cleared in the finally below even when reconnectTransport throws, so a failed
                // reconnect leaves no stale holder for the next check.
                lock.holder = holder
                try {
                    lock.mutex.withLock {
                        room.reconnectTransport(transport)
                    }
                } finally {
                    lock.holder = null
                }
                RtkLogger.info("${room.tag}: Transport reconnected ${transport.id}")
            } catch (e: Exception) {
                RtkLogger.exception("${room.tag}: Error on reconnecting transports", e)
            }
        } else if (state is TransportFailed) {
            // Counts 0 through 3 still pass, so rejoins proceed until the count reaches 4, after
            // which every failure stops here.
            if (room.rejoinCount > 3) {
                RtkLogger.warn("${room.tag}: cannot rejoin more already rejoined 3 times")
                return
            }
            if (room.isJoining) {
                RtkLogger.warn("${room.tag}: room joining in progress, cannot start rejoining")
                return
            }
            // Incremented before joining, so a join that fails still uses up an attempt.
            room.rejoinCount++
            RtkLogger.log(
                "${room.tag}: rejoining the room because transports are failing or media hub is closed",
                LogLevel.Warn,
                mapOf(
                    "rejoinCount" to room.rejoinCount.toString(),
                    "force" to false.toString(),
                )
            )
            room.joinRoomLocked()
        }
    }

}
