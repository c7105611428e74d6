package unnamed

import kotlin.coroutines.Continuation

/** The self participant's controls (its [controller]) being pinned: its listeners hear it (action 12). */
class StageControlBlock(
    val controller: SelfController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        controller.postAction(ListenerAction(12))
    }
}
