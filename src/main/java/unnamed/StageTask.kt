package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A stage step, by kind: 0 the self went on stage (a livestream viewer joins the media room, any
 * other shares its tracks); 1 the self left a webinar's stage (its producers close); 2 the self
 * left a livestream's stage (it is a viewer again and its media is torn down); 3 a peer asked to
 * join the stage (the stage requests are fetched again); 4 a peer left the stage (the stage's
 * participants are refreshed).
 */
class StageTask(val stage: StageController, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val room = stage.roomNodeController
        when (kind) {
            0 -> if (stage.selfController.viewerMode) {
                stage.selfController.viewerMode = false
                room.joinMedia()
            } else {
                room.shareMediaTracks()
            }
            1 -> room.sfuClient.closeProducers("left stage")
            2 -> {
                stage.selfController.viewerMode = true
                room.teardown()
            }
            3 -> {
                val payload = stage.socket.sendRequest(SocketEvent.GET_STAGE_REQUESTS.id, null)
                if (payload != null) {
                    stage.updateStageRequests(GetStageRequestsResponse.ADAPTER.decode(payload).stageRequests)
                    stage.notifyListeners(StageListenerCall(6))
                }
            }
            4 -> stage.participantController.refreshStage()
        }
        return null
    }
}
