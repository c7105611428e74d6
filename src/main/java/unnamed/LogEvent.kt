/*
 * Adds a log record to pendingEvents under the logger's lock and asks for an early flush on
 * errors. Each record takes the next counter value as its offset while the lock is held, so
 * offsets follow the order in which callers acquire the lock.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun RtkLogger.logEvent(logLevel: LogLevel, message: String, data: Map<String, Any?>? = null) {
    val lock = lockHolder
    // Guard against re-entrant locking from the same coroutine
    val contextHash = coroutineContext.hashCode()
    val ownerHash = lock.ownerContextHash
    // Fails fast if this coroutine is already the recorded owner, rather than waiting on itself.
    if (ownerHash != null && ownerHash == contextHash) {
        val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
        RtkLogger.logException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
        throw error
    }
    lock.ownerContextHash = contextHash
    try {
        val mutex = lock.mutex
        mutex.lock()
        try {
            pendingEvents.add(
                ConsumerRecord(
                    basedOffset = counter.getAndIncrement(),
                    message = message,
                    logId = toJsonString(),
                    logLevel = logLevel,
                    data = data,
                )
            )
        } finally {
            mutex.unlock()
        }
    } finally {
        lock.ownerContextHash = null
    }
    // Only Error records trigger scheduleFlush, and this happens after the lock is released.
    // Records at other levels stay in pendingEvents.
    if (logLevel == LogLevel.Error) {
        RtkLogger.scheduleFlush()
    }
}
