package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The stage of a webinar or livestream: hears the room socket's stage events (a peer's stage
 * status, the stage requests, grants and denials) on [socketListener] and handles each in its
 * scope (SocketEventStageStatus); keeps the stage requests and tells its listeners what changed.
 */
class StageController(
    val scope: CoroutineScope,
    val socket: SfuSocket,
    val participantController: ParticipantController,
    val selfController: SelfController,
    val mediaUtils: RealtimeMediaController,
    val listenerHub: LockedTrackSet,
    val meetingType: MeetingType,
    val roomNodeController: MediaRoomController,
) : LockedTrackSet(7) {
    /** The requests to join the stage, as the socket last gave them. */
    var stageRequests: List<StageRequest> = emptyList()

    val socketListener = SocketEventListener { _, event, payload ->
        scope.launch { SocketEventStageStatus(this@StageController, event, payload) }
    }

    /** The room controller, which the stage's steps use for the media. */
    val mediaController: MediaRoomController
        get() = roomNodeController

    /** The stage's state (the self participant's stage status, as last set here), as one descriptor step reads it. */
    @JvmField val stage = StageState()

    /** Holds the stage's state. */
    class StageState {
        @JvmField var state: StageStatus? = null
    }

    fun updateStageRequests(requests: List<StageRequest>) {
        stageRequests = requests
    }

    fun publishRequests(requests: List<StageRequest>) = updateStageRequests(requests)

    /** Sets the self participant's stage status. */
    fun updateStageStatus(status: StageStatus) {
        selfController.selfParticipant.stageStatus = status
        stage.state = status
    }

    companion object {
        /** The static form the socket steps call; [mask] marks the arguments left at their defaults. */
        fun updateStageStatus(stage: StageController, status: StageStatus, mask: Int) = stage.updateStageStatus(status)
    }
}
