package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * A suspend step the meeting client runs in a given context, picked by [kind]. 11: cancels the
 * [target] job (a transport's work whose caller was cancelled) and waits until it has finished.
 */
class StartJob(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            11 -> (target as Job).cancelAndJoin()
            else -> throw IllegalStateException("No step of kind $kind")
        }
        return Unit
    }
}
