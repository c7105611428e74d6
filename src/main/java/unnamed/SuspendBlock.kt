package unnamed

import kotlin.coroutines.Continuation

/**
 * The participant controller's coroutine steps, by [kind]. 1: runs the block on the record of the
 * peer (first the controller, second the peer id, third the block), if it is still joined.
 * 2: carries out a grid transition (first the transition, second the controller): the activated
 * peers become active and the deactivated ones stop being active, each leaving its pending set.
 */
class SuspendBlock(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            1 -> {
                val controller = first as ParticipantController
                val peerId = second as String
                val record = controller.participants.findFirst(HasPeerId(peerId, 1)) ?: return
                (third as Function1<Any?, Any?>).invoke(record)
            }
            else -> {
                val transition = first as GridTransition
                val pending = (second as ParticipantController).pendingChanges
                val active = pending.active as LinkedHashSet<String>
                for (peerId in transition.activate) {
                    (pending.added as LinkedHashSet<String>).remove(peerId)
                    active.add(peerId)
                }
                for (peerId in transition.deactivate) {
                    (pending.removed as LinkedHashSet<String>).remove(peerId)
                    active.remove(peerId)
                }
            }
        }
    }
}
