package unnamed

import kotlin.coroutines.Continuation

/** After the participant [controller] pinned [peerId]: the page is computed again. */
class PinPeerBlock(
    val controller: ParticipantController,
    val peerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        controller.updatePage(false)
    }
}
