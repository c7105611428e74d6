package unnamed

import kotlin.coroutines.Continuation

/**
 * What the participant [controller] does with the flows it follows, by [kind]: 0 syncs the room's
 * peers on each room event; 1 computes the page again when the stage order's head changes.
 */
class ParticipantControllerInit(
    val controller: ParticipantController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> ParticipantController.syncPeers(controller)
            else -> controller.updatePage(false)
        }
    }
}
