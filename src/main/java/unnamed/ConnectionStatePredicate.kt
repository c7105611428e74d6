package unnamed

import kotlin.coroutines.Continuation

/** Whether the meeting's connection state has left its starting (idle) state; [kind] tells the callers apart. */
class ConnectionStatePredicate(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val variant: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !== IdleState
}
