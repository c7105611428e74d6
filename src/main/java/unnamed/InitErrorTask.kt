package unnamed

import kotlinx.coroutines.CoroutineScope

/** Tells the meeting's caller that init threw: a failure with no code of its own (run on the main scope). */
class InitErrorTask(private val onFailure: ((MeetingError) -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFailure?.invoke(GenericMeetingError())
    }
}
