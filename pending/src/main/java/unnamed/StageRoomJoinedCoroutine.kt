package unnamed

import kotlinx.coroutines.CoroutineScope

class StageRoomJoinedCoroutine(val caseIndex: Int, val controller: StageController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // caseIndex picks the action: 2 leaves the stage through the media controller, 0, 1, 3 and
        // 4 switch meetings, and any other value fetches pending stage requests.
        when (caseIndex) {
            2 -> controller.mediaController.runOnScope("stageLeft")
            0, 1, 3, 4 -> controller.switchMeeting()
            else -> {
                val data: ByteArray?
                try {
                    // If the request throws, the handler returns early, so no requests are
                    // published and no block is posted.
                    data = controller.socket.sendRequest(SocketEvent.GET_STAGE_REQUESTS.id, null) as ByteArray?
                } catch (e: Exception) {
                    AppLogger.error("StageController.onRoomJoined::failed to get stage requests", e)
                    return
                }
                // An undecodable or missing payload falls back to an empty response
                val stageRequestsResponse = if (data != null) {
                    try {
                        GetStageRequestsResponse.ADAPTER.decode(data)
                    } catch (e: Exception) {
                        AppLogger.logError("StageController.onRoomJoined::failed to decode GetStageRequestsResponse")
                        GetStageRequestsResponse()
                    }
                } else {
                    GetStageRequestsResponse()
                }
                controller.publishRequests(stageRequestsResponse.requests)
                // The follow-up block is posted only when at least one participant is known.
                if (!controller.participantStore.rtkParticipants.isEmpty()) {
                    controller.postBlock(BlockDescriptor(0, controller))
                }
            }
        }
    }
}

/** The block that the stage posts once its requests are loaded: the stage kind (0) of DescriptorWriter. */
typealias BlockDescriptor = DescriptorWriter

/** Where the stage reads the meeting's participants: its participant controller's joined list. */
private val StageController.participantStore: ParticipantController
    get() = participantController
private val ParticipantController.rtkParticipants: ParticipantList
    get() = participants

/** Hands the block to each of the stage's listeners. */
private fun StageController.postBlock(block: (Any?) -> Any?) = postAction(block)
