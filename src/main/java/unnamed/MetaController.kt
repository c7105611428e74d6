package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * The meeting's state as the controllers read it (also named RoomStateProvider): the decoded
 * token, the init params, the meeting's event emitter; the self peer's id for this session, the
 * room's uuid and the meeting's id and type, whether the self joined as a livestream viewer, the
 * meeting's details and its design token.
 */
class MetaController(
    val tokenInfo: Any?,
    val initParams: MeetingInitParams,
    val events: MeetingStateEmitter,
    val meetingClient: Any?,
    val hostController: Any?,
    val scope: CoroutineScope,
) {
    val peerId: String = UUID.randomUUID().toString()
    var roomUuid: String = ""
    var meetingId: String = ""
    var meetingType: MeetingType = MeetingType.GROUP_CALL
    var joinedAsViewer: Boolean = false
    val meetingInfo = RoomMeetingInfo()
    var designToken: DesignToken? = null
}

/** The name the room and SFU controllers give to the meeting's state. */
typealias RoomStateProvider = MetaController
