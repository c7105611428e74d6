package unnamed

/**
 * The local participant: who it is (its ids, name, picture and preset), whether its audio and
 * video are on, its stage status, and the controller that acts for it.
 */
class SelfParticipant(
    val roomId: String,
    val id: String,
    @JvmField val userId: String,
    val name: String,
    val picture: String?,
    val flags: StreamFlags,
    val presetName: String,
    @JvmField val info: ParticipantInfo,
    @JvmField val controller: SelfController,
    val meetingInfo: MetaController,
    val permissionController: LockedTrackSet,
    val eventDispatcher: ParticipantController,
    val config: HostController,
) : RoomContext(controller.scope), SessionPeer {
    @JvmField var audioEnabled = false
    @JvmField var videoEnabled = false
    var stageStatus: StageStatus = StageStatus.OFF_STAGE

    /** The self as the room state's current value (what the meeting controller's getter of kind 0 reads). */
    @JvmField val current = ValueHolder2().apply { value = this@SelfParticipant }

    /** The stage status, as the rejoin sets it. */
    var state: StageStatus
        get() = stageStatus
        set(value) {
            stageStatus = value
        }

    val displayName: String get() = name
    val participantId: String get() = id
    val participant: ParticipantInfo get() = info

    /** Where the self stands with the waiting room (also named status), null before it asked to join. */
    @JvmField var status: WaitlistStatus? = null
    var waitlistStatus: WaitlistStatus?
        get() = status
        set(value) {
            status = value
        }

    /** The screen-share track it sends, and whether it shares its screen. */
    @JvmField var screenTrack: Any? = null
    @JvmField var screenShared = false
    val customParticipantId: String? get() = info.customParticipantId
    val presetInfo: MeetingPreset get() = info.preset
    @JvmField val preset: MeetingPreset = info.preset
    val presetPermissions: PresetPermissions get() = info.preset.permissions

    /**
     * What the self may do: its preset's permissions, with the livestream permission its preset's
     * miscellaneous group gives; the socket handler replaces it when the host changes them.
     */
    @JvmField var permissions: SelfPermissions = info.preset.permissions.let {
        SelfPermissions(
            it.miscellaneous, it.host, it.plugins, it.polls, it.media, it.chat, it.privateChat,
            LivestreamPermissions(it.miscellaneous.canLivestream), it.connectedMeetings, UserConfig(),
        )
    }

    /** Where the room socket and the participant grid read the self peer's id (its id). */
    val connection: ParticipantInfo get() = info
    val identity: ParticipantInfo get() = info

    init {
        peerId = { id }
        selfPermissions = permissions
    }

    /** The controller under the names the media code and the participant grid use. */
    @JvmField val store: SelfController = controller
    val controls: SelfController get() = controller

    override fun sessionPeerId(): String = id
}
