package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body RtkLogger.log launches: queues the event. [completion] is the compiled
 * lambda's continuation slot; callers pass null.
 */
class SuspendLambdaLog(
    private val level: LogLevel,
    private val message: String,
    private val data: Map<String, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RtkLogger.logEvent(level, message, data)
}
