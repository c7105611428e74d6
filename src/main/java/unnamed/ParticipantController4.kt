package unnamed

import kotlin.coroutines.Continuation

/**
 * A page step of the participant [controller], by [kind]: 6 applies the page last computed
 * (setPage); 1 (a stage status changed), 2 (a participant joined) and 7 (the stage order changed)
 * compute the page again.
 */
class ParticipantController4(
    val controller: ParticipantController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            6 -> controller.setPage()
            else -> controller.updatePage(false)
        }
    }
}
