package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the self participant's microphone off (kind 25) or on (27) and hands the callback the
 * AudioError, or null when it worked.
 */
class AudioCoroutine(
    private val controller: AiController,
    private val callback: Function1<AudioError?, *>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            if (kind == 25) controller.self.disableAudio() else controller.self.enableAudio()
        } catch (e: Exception) {
            SocketFailure(AudioError(e.message))
        }
        val error = (result as? SocketFailure)?.error
        callback.invoke(if (result is SocketFailure) error as? AudioError ?: AudioError(error.toString()) else null)
    }
}
