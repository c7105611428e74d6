package unnamed

import kotlin.coroutines.Continuation

/**
 * A grid step of the participant [controller], by [kind]: 17 activates the peer of a participant
 * record that joined while its activation was pending; 18 carries out a grid transition.
 */
class UpdateResultHandler(
    val controller: ParticipantController,
    val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            17 -> controller.executeGridTransition(GridTransition(setOf((value as ParticipantRecord).peerId), emptySet()))
            else -> controller.executeGridTransition(value as GridTransition)
        }
    }
}
