/*
 * Tears down a room's media while holding the controller's join lock, then clears the controller's
 * teardown record. run() rejects re-entry by a coroutine already marked as the lock's owner. It
 * then marks itself owner and, under the mutex, empties pending peers, stops and resumes the room,
 * stops video and closes the media session. The owner mark is cleared even on failure. The last
 * step, under the controller's other lock, resets teardownJob and teardownState only if they still
 * hold this instance's job.
 */
package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class LockedTeardownCoroutine(private val controller: MediaRoomController, private val teardownJob: Ref.ObjectRef<Job>) {

    suspend fun run() {
        try {
            val joinLock = controller.joinLock
            // The context hash serves as the coroutine's identity for the owner check.
            val contextHash1 = coroutineContext.hashCode()
            val owner = joinLock.owner
            // Re-entering the join lock from the coroutine that already holds it would never return
            if (owner != null && owner == contextHash1) {
                val exception = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
                Logger.logException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", exception)
                throw exception
            }
            joinLock.owner = contextHash1
            try {
                val mutex = joinLock.mutex
                mutex.lock()
                try {
                    controller.pendingPeers = LinkedHashSet()
                    // roomProvider is invoked before each call, so stop and resume reach whatever
                    // room it returns at that moment.
                    val autoTeardownSuppressed = controller.roomProvider.invoke()
                    autoTeardownSuppressed.stop()
                    val autoTeardownSuppressed2 = controller.roomProvider.invoke()
                    autoTeardownSuppressed2.resume()
                    controller.producerManager.videoUtils.stop()
                    controller.producerManager.mediaSession().close()
                } finally {
                    mutex.unlock()
                }
            } finally {
                joinLock.owner = null
            }
        } finally {
            controller.lock.lock()
            try {
                val currentTeardown = controller.teardownJob.value
                // If the captured job was never set, this throws here, inside the finally.
                val captured = teardownJob.element
                    ?: throw UninitializedPropertyAccessException("lateinit property teardownJob has not been initialized")
                // Only reset when no newer teardown has replaced this one
                if (currentTeardown === captured) {
                    controller.teardownJob.value = null
                    controller.teardownState.value = 0
                }
            } finally {
                controller.lock.unlock()
            }
        }
    }
}
