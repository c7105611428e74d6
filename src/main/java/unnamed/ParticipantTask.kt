package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A participant controller's step, by kind: 3 sets the stage status of the participant with
 * [peerId] to [status] and gives the change (its previous status), or null when no participant
 * has that peer id or it already has that status.
 */
class ParticipantTask(
    val controller: ParticipantController,
    val status: StageStatus,
    val peerId: String,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> {
            val participant = controller.participants.firstOrNull { it.peerId == peerId }
            if (participant == null || participant.stageStatus == status) {
                null
            } else {
                val previous = participant.stageStatus
                participant.stageStatus = status
                StageChange(previous)
            }
        }
        else -> null
    }
}
