package unnamed

import kotlinx.coroutines.CoroutineScope

/** Tells the meeting's caller that init failed with [error] (run on the main scope). */
class InitFailureTask(private val onFailure: ((MeetingError) -> Unit)?, private val error: MeetingError) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFailure?.invoke(error)
    }
}
