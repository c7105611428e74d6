package unnamed

/**
 * The meeting's media session, made by the meeting controller once its controllers, call stats and
 * transports are ready: the participants, the room-socket requester, the call-stats client, the
 * device manager, the meeting's info, the device permissions, the self, the REST client, the
 * participant controller and the transports; the self and the meeting's info hold it.
 */
class MediaSession(
    @JvmField val participants: ParticipantsHolder,
    @JvmField val requester: SocketRequester,
    @JvmField val callStats: StatsClient,
    @JvmField val deviceManager: DeviceManager,
    @JvmField val metaController: MetaController,
    @JvmField val permissions: BaseController,
    @JvmField val selfController: SelfController,
    @JvmField val apiClient: ApiClient,
    @JvmField val participantController: ParticipantController,
    @JvmField val transports: List<Any>,
) {
    /** What runs when the session closes; leaving the room detaches it. */
    var onClosed: (() -> Unit)? = null

    /** Where the session stands; ClosedState once it has closed. */
    @JvmField val scope = SessionState()

    /** Pages the participants again; with [force], even when the visible peers did not change. */
    fun refresh(force: Boolean) = participantController.updatePage(force)
}

/** The state a media session has reached. */
class SessionState {
    @Volatile var state: Any? = null

    fun currentState(): Any? = state
}

/** A closed media session's state. */
object ClosedState
