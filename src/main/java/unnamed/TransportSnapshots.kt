package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** A copy of the transport's producers, taken under its lock, so that closing them cannot disturb the map. */
fun collectProducers(lock: ReentrantLock, producers: Map<*, Producer>): List<Producer> =
    lock.withLock { ArrayList(producers.values) }

/** Logs at info level for the given logger, as LogUtil.logInfo does. */
fun logInfo(logger: Any?, message: String) = LogUtil.logInfo(logger, message)
