package unnamed

/**
 * Exponential backoff of the room socket's reconnection: the delay after the n-th failed attempt
 * (n from 0) is [initialDelayMs] doubled n times, at most [maxDelayMs]. Setting [attempt] to 0
 * starts over.
 */
class RetryBackoff(val initialDelayMs: Long = 1000L, val maxDelayMs: Long = 30_000L) {
    var attempt: Int = 0

    /** The delay before the next attempt, in milliseconds; counts the attempt. */
    fun nextDelay(): Long {
        val shift = attempt.coerceAtMost(30)
        attempt++
        return (initialDelayMs shl shift).coerceAtMost(maxDelayMs)
    }
}
