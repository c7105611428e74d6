package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * The meeting's state as the controllers read it (also named RoomStateProvider): the decoded
 * token, the init params, the meeting's event emitter; the self peer's id for this session, the
 * room's uuid and the meeting's id and type, whether the self joined as a livestream viewer, the
 * meeting's details and its design token. It is the meeting's info too (the init params it was
 * made from, as SelfController takes them), and the holder of the self peer's id that a socket
 * reconnection renews. The token gives the organization and meeting ids.
 */
class MetaController(
    val tokenInfo: Any?,
    val initParams: MeetingInitParams,
    @JvmField val events: MeetingStateEmitter,
    val meetingClient: Any?,
    val hostController: Any?,
    val scope: CoroutineScope,
) : MeetingParams(initParams.authToken, initParams.mediaConfig.audioEnabled, initParams.mediaConfig.videoEnabled, initParams.baseUrl), PeerIdHolder {
    override var peerId: String? = UUID.randomUUID().toString()
        set(value) {
            field = value
            localPeerId = value ?: ""
        }

    /** The self peer's id, as the media room's broadcast handlers compare it (follows peerId). */
    @JvmField var localPeerId: String = peerId ?: ""
    var roomUuid: String = ""
    var meetingId: String = ""
    var meetingType: MeetingType = MeetingType.GROUP_CALL
    var joinedAsViewer: Boolean = false
    val meetingInfo = RoomMeetingInfo()
    var designToken: DesignToken? = null
    var organizationId: String = ""
    var participantInfo: ParticipantInfo? = null
        set(value) {
            field = value
            meetingInfo.displayName = value?.name
        }
    var mediaSession: MediaSession? = null
    var reconnectionHandler: ReconnectionHandler? = null
    var sfuUtils: SfuUtils? = null
    var socketService: SfuSocket? = null

    /** The meeting's room is named after the meeting. */
    val roomName: String get() = meetingId

    /** Whether the self shares its screen, and the track it shares (the screenshare-stop body reads them). */
    @JvmField var screenshareActive = false
    @JvmField var screenshareTrack: Any? = null

    /** The meeting's event emitter, as the screenshare-stop body names it. */
    @JvmField val eventBus: MeetingStateEmitter = events

    /** The meeting's name, as its livestream reports it. */
    @JvmField var name: String = ""

    init {
        (tokenInfo as? Pair<*, *>)?.let {
            organizationId = it.first as String
            meetingId = it.second as String
            meetingInfo.orgId = organizationId
            name = meetingId
        }
    }

    /** The meeting's type, as the self controller asks for it. */
    fun meetingType(): MeetingType = meetingType

    /** The meeting's mode: its type. */
    fun mode(): MeetingType = meetingType

    /** The init params, where the SFU init reads the media it may start. */
    @JvmField val config: MeetingInitParams = initParams

    /** The meeting's type as the SFU client and the room's leave read it: the meeting's type under the room's names. */
    fun roomType(): RoomType = RoomType.valueOf(meetingType.name)

    fun currentRoomType(): RoomType? = roomType()

    fun getRoomType(): RoomType = roomType()

    /** A room broadcast that another peer sent: the meeting's listeners hear it. */
    fun onBroadcastMessage(message: Any?) = events.publish(message)

    /** The self peer's id (empty before it has one). */
    @JvmName("currentPeerId")
    fun getPeerId(): String = peerId ?: ""

    /** The room's id, its details (title and start) and the meeting's type, as the room-joined event reports them. */
    fun roomId(): String = meetingId
    val details: RoomMeetingInfo get() = meetingInfo
    fun role(): MeetingType = meetingType

    /** The room's media join completed: the self is no longer a livestream viewer waiting off the stage. */
    fun cancel() {
        joinedAsViewer = false
    }
}

/** The name the room and SFU controllers give to the meeting's state. */
typealias RoomStateProvider = MetaController
