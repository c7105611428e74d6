package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The self participant was removed from the meeting: kind 0 kicked alone, 1 every peer (the meeting ended). */
internal class KickSelfAction(
    private val controller: SelfController,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.removeSelf(kind == 1)
    }
}
