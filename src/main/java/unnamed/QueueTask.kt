package unnamed

import kotlin.coroutines.Continuation

/**
 * A task run through the SFU client's consumer queue (ControllerStartCoroutine): [arity], its
 * [completion] and [variant] as the caller gives them. What the task does is not in the tree: it
 * only takes its turn in the queue.
 */
@Suppress("UNUSED_PARAMETER")
class QueueTask(val arity: Int, completion: Continuation<*>?, val variant: Int) : suspend () -> Unit {
    override suspend fun invoke() {}
}
