/*
 * Manages the local participant in a meeting. The constructor builds a SelfParticipant from the
 * consumer data and puts it on stage when its preset can send audio or video. The audio and video
 * toggles first check what the meeting type and the stage allow. They then either flip local flags
 * and rebroadcast, or call the media delegate, depending on roomJoined. joinSocketRoomExt joins
 * the socket room and reports every visible existing peer to eventDispatcher. restartJob and
 * cancelPending share sessionCounter and pendingJob so that at most one rejoin job stays current,
 * and every posted action is followed by StateAction(4).
 */
package unnamed

import java.io.Serializable
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.LogUtil.Companion.debug
import unnamed.LogUtil.Companion.error
import unnamed.LogUtil.Companion.info
import unnamed.LogUtil.Companion.warn

class SelfController(
    val permissions: ControllerBase,
    val meetingBase: ControllerBase,
    roomId: String,
    val waitlist: RealtimeMediaController,
    consumerData: SelfParticipantInfo,
    @JvmField val eventDispatcher: RemoteController,
    val meetingInfo: MetaController,
    config: MeetingConfig,
    val socket: SfuSocket,
    scope: CoroutineScope,
    transportInit: TransportInit,
    val stateNotifier: MeetingStateEmitter,
) : ControllerBase(7),
    SelfEventListener {
    /**
     * Stays null until assigned; while it is null the mute and unmute calls yield null, which the
     * toggles report as an AudioError or VideoError.
     */
    var mediaDelegate: RealtimeKitSfuClient? = null
    /**
     * Chooses the path in enableAudio and disableAudio; markRoomJoined and the stopped setter set
     * it.
     */
    var roomJoined = false

    /**
     * Volatile so that a close made on one thread is seen by isActive readers on other threads.
     */
    @Volatile
    var isClosed = false

    @JvmField
    val scope: CoroutineScope = scope
    /** The audio controls that the voice channel drives, run in this controller's scope. */
    @JvmField val aiController = AiController(this, scope)
    /**
     * Read once at construction; the permission getters compare its ordinal and disableVideo
     * compares it with AUDIO_ROOM.
     */
    val meetingType = meetingInfo.meetingType()
    val stateLock = StateLock()
    @JvmField val roomState: SelfParticipant
    /**
     * Starts at 0; cancelPending and restartJob each increment it, and restartJob starts its job
     * only if the counter still holds the value it took.
     */
    val sessionCounter = ConversationData().apply { value = 0L }
    /**
     * Holds the current rejoin Job or null; it is read and cleared in one getAndSet call before
     * the old job is cancelled.
     */
    val pendingJob = ValueHolder2().apply { value = null }
    val pendingActions = EventQueue()
    /** The listeners of single participants, told of their screen share. */
    val participantEvents = ParticipantEvents()

    init {
        val preset = consumerData.preset
        roomState =
            SelfParticipant(
                roomId,
                consumerData.id,
                consumerData.userId,
                consumerData.name,
                consumerData.picture,
                StreamFlags(false, false),
                preset.name,
                consumerData,
                this,
                meetingInfo,
                permissions,
                eventDispatcher,
                config,
            )
        val media = preset.permissions.media
        // For example, a preset with canProduceVideo true and canProduceAudio false still starts
        // ON_STAGE, which lets isAudioAllowed pass in meeting types other than ordinals 0 and 2.
        if (media.canProduceAudio || media.canProduceVideo) {
            roomState.stageStatus = SelfStageStatus.ON_STAGE
        }
        // One handler instance serves the kick, kick-all and preset-update events.
        val handler = SocketEventHandler(5, this)
        socket.addListener(RoomSocketEvent.KICK.id, handler)
        socket.addListener(RoomSocketEvent.KICK_ALL.id, handler)
        socket.addListener(PresetSocketEvent.UPDATE_USER_PRESET.id, handler)
    }

    // Meeting types with ordinal 0 or 2 use the preset flag alone; the others also allow stage members.
    val isAudioAllowed: Boolean
        get() {
            val ordinal = meetingType.ordinal
            val participant = roomState
            return if (ordinal != 0 && ordinal != 2) {
                // Example: with ordinal 1, a participant whose audio level is not ALLOWED but who
                // is ACCEPTED_TO_JOIN_STAGE still gets true.
                participant.presetPermissions.media.audioPermission == PermissionLevel.ALLOWED ||
                    participant.stageStatus == SelfStageStatus.ON_STAGE ||
                    participant.stageStatus == SelfStageStatus.ACCEPTED_TO_JOIN_STAGE
            } else {
                participant.presetPermissions.media.canProduceAudio
            }
        }

    /**
     * Same rule as isAudioAllowed, using the video permission level and canProduceVideo.
     */
    val isVideoAllowed: Boolean
        get() {
            val ordinal = meetingType.ordinal
            val participant = roomState
            return if (ordinal != 0 && ordinal != 2) {
                participant.presetPermissions.media.video.permission == PermissionLevel.ALLOWED ||
                    participant.stageStatus == SelfStageStatus.ON_STAGE ||
                    participant.stageStatus == SelfStageStatus.ACCEPTED_TO_JOIN_STAGE
            } else {
                participant.presetPermissions.media.canProduceVideo
            }
        }

    suspend fun disableAudio(): SocketResult {
        debug(RtkLogger, "RealtimeKitSelf.disableAudio")
        // The permission check comes first, so a participant who may not send audio gets
        // NOT_ALLOWED even when already muted.
        if (!isAudioAllowed) {
            debug(RtkLogger, "SelfController.disableAudio::permission denied")
            return SocketFailure(AudioPermissionError.NOT_ALLOWED)
        }
        val participant = roomState
        if (!participant.audioEnabled) return SocketSuccess()
        try {
            val result = mediaDelegate?.muteSelfAudio()
            // Both false and a null delegate land here as an AudioError with no message.
            if (result != true) {
                return SocketFailure(AudioError(null))
            }
        } catch (e: Exception) {
            return SocketFailure(AudioError(e.message))
        }
        // Only before the room is joined does this clear the local flag and resend the
        // participant; once joined, only the media delegate is asked to mute.
        if (!roomJoined) {
            participant.audioEnabled = false
            postAction(StateAction(5))
            eventDispatcher.resendParticipant(participant)
        }
        return SocketSuccess()
    }

    suspend fun disableVideo(): SocketResult {
        debug(RtkLogger, "RealtimeKitSelf.disableVideo")
        val type = meetingType
        // Only AUDIO_ROOM is rejected; unlike disableAudio, isVideoAllowed is not consulted.
        if (type == MeetingType.AUDIO_ROOM) {
            debug(RtkLogger, "RealtimeKitSelf.disableVideo::cannot disable video in a $type")
            return SocketFailure(
                CodedError(2203, "Cannot share video in an $type type meeting. Please use a Preset that supports video sharing."),
            )
        }
        val participant = roomState
        if (!participant.videoEnabled) {
            debug(RtkLogger, "RealtimeKitSelf::disableVideo::video is already disabled")
            return SocketSuccess()
        }
        try {
            val result = mediaDelegate?.muteSelfVideo()
            if (result != true) {
                return SocketFailure(VideoError(null))
            }
        } catch (e: Exception) {
            return SocketFailure(VideoError(e.message))
        }
        // Runs after any successful mute, joined or not, so videoEnabled and the broadcast state
        // always change together here.
        participant.videoEnabled = false
        postAction(StateAction(14))
        eventDispatcher.sendParticipantState(participant)
        return SocketSuccess()
    }

    suspend fun enableAudio(): SocketResult {
        debug(RtkLogger, "RealtimeKitSelf.enableAudio")
        if (!isAudioAllowed) {
            debug(RtkLogger, "SelfController.enableAudio::permission denied")
            return SocketFailure(AudioPermissionError.NOT_ALLOWED)
        }
        if (roomState.audioEnabled) {
            debug(RtkLogger, "SelfController.enableAudio::already enabled")
            return SocketSuccess()
        }
        val controller = permissions
        val microphone = DevicePermission.MICROPHONE
        // Without microphone permission, the denied set is read under permissionLock, and the
        // finally block releases the lock even if the cast or lookup throws.
        if (!controller.hasPermission(microphone)) {
            (controller.platformPermissions as PlatformPermissions).getPlatformPermissionsUtils()
            val lock = controller.permissionLock as ReentrantLock
            lock.lock()
            val isDenied = try {
                (controller.deniedPermissions as LinkedHashSet<*>).contains(microphone)
            } finally {
                lock.unlock()
            }
            if (isDenied || controller.hasPermission(microphone)) {
                debug(RtkLogger, "SelfController.enableAudio::microphone permission previously denied")
                return SocketFailure(MicrophonePermissionError.DENIED)
            }
            debug(RtkLogger, "SelfController.enableAudio::microphone permission undetermined, requesting")
            // Suspends until one of the two requestPermissions callbacks resumes it with true or
            // false; cancelling it runs an empty handler.
            val granted = suspendCancellableCoroutine<Boolean> { cont ->
                cont.invokeOnCancellation { }
                ControllerBase.requestPermissions(controller, true, false, { cont.resume(true) }, { cont.resume(false) })
            }
            if (!granted) {
                debug(RtkLogger, "SelfController.enableAudio::microphone permission denied after request")
                return SocketFailure(MicrophonePermissionError.DENIED)
            }
        }
        info("SelfController.enableAudio::room joined ? $roomJoined")
        // Before joining, enabling audio only sets the local flag and resends the participant,
        // with no media call.
        if (!roomJoined) {
            roomState.audioEnabled = true
            postAction(StateAction(3))
            eventDispatcher.resendParticipant(roomState)
            return SocketSuccess()
        }
        try {
            // After joining, only the delegate unmutes; audioEnabled is not set here.
            val unmuted = mediaDelegate?.unmuteSelfAudio()
            if (unmuted != true) {
                return SocketFailure(AudioError(null))
            }
        } catch (e: Exception) {
            return SocketFailure(AudioError(e.message))
        }
        return SocketSuccess()
    }

    /**
     * Returns null both when the socket gives no response and when decoding fails, so callers
     * cannot tell the two apart.
     */
    suspend fun getRoomPeersNonPaginated(): List<SocketPeer>? {
        val responseData = socket.request(RoomSocketEvent.GET_ROOM_PEERS_INFO.id, null)
        if (responseData == null) {
            warn(RtkLogger, "SelfController.getRoomPeersNonPaginated::socket response is null")
            return null
        }
        return try {
            RoomPeersInfoResponse.ADAPTER.decode(responseData).peers
        } catch (_: Exception) {
            warn(RtkLogger, "SelfController.getRoomPeersNonPaginated::decode RoomPeersInfoResponse failed")
            null
        }
    }

    suspend fun joinSocketRoomExt(): JoinRoomResponse.Peer {
        debug(RtkLogger, "SelfController.joinSocketRoomExt")
        // An exception while reading roomUuid makes the request go out with an empty room id.
        val roomUuid = try {
            meetingInfo.roomUuid
        } catch (_: Exception) {
            ""
        }
        val participant = roomState
        val connection = participant.connection
        val peer = SocketPeer(
            connection.peerId,
            participant.userId,
            participant.displayName,
            participant.picture,
            participant.customParticipantId,
        )
        val request = JoinRoomRequest(peer, roomUuid)
        val encoded = JoinRoomRequest.ADAPTER.encode(request)
        val roomInfo = socket.request(RoomSocketEvent.JOIN_ROOM.id, encoded)
        // A null response or a missing peer throws, so callers get either a joined peer or an
        // exception.
        if (roomInfo == null) {
            error("SelfController.joinSocketRoomExt::socket response is null")
            throw Exception("Failed to join socket room")
        }
        val resp = JoinRoomResponse.ADAPTER.decode(roomInfo)
        val selfSocketPeer = resp.peer
        if (selfSocketPeer == null) {
            error("SelfController.joinSocketRoomExt::selfSocketPeer is null")
            throw Exception("Failed to join socket room")
        }
        // A failed peer fetch yields null, which adds no peers but still returns the joined self
        // peer.
        val peers = getRoomPeersNonPaginated()
        peers?.forEach { roomPeer ->
            if (!roomPeer.isHidden) {
                val peerStage = roomPeer.stageStatus
                val metadata = roomPeer.metadata
                // Map the socket stage ordinal onto the participant stage status
                val stageStatus =
                    if (peerStage == null) {
                        StageStatus.OFF_STAGE
                    } else {
                        // Example: socket ordinal 2 gives ACCEPTED_TO_JOIN_STAGE, while ordinal 0,
                        // any ordinal above 3, or a null status gives OFF_STAGE.
                        when (peerStage.ordinal) {
                            1 -> StageStatus.ON_STAGE
                            2 -> StageStatus.ACCEPTED_TO_JOIN_STAGE
                            3 -> StageStatus.REQUESTED_TO_JOIN_STAGE
                            else -> StageStatus.OFF_STAGE
                        }
                    }
                val configId = metadata?.configId
                val peerConfig = PeerConfig(configId, 1)
                val participantType = metadata?.type
                val kind =
                    if (participantType == "RECORDER") {
                        ParticipantKind.RECORDER
                    } else if (participantType == "LIVESTREAMER") {
                        ParticipantKind.LIVESTREAMER
                    } else {
                        ParticipantKind.NONE
                    }
                val id = roomPeer.id
                val participantId = roomPeer.participantId
                val participantUuid = roomPeer.participantUuid
                val name = roomPeer.name
                val clientId = roomPeer.clientId
                eventDispatcher.onPeerJoined(
                    RemoteParticipant(
                        id,
                        participantUuid,
                        participantId,
                        clientId,
                        ParticipantFlags(4, metadata?.isHost ?: false, kind == ParticipantKind.RECORDER),
                        name,
                        metadata?.isHost ?: false,
                        peerConfig,
                        stageStatus,
                        kind,
                        24648,
                    ),
                )
            }
        }
        return selfSocketPeer
    }

    suspend fun removeSelf(isKickAll: Boolean) {
        debug(RtkLogger, "self::removed from meeting::isKickAll ? $isKickAll")
        // The meeting base is told first and the socket is left before the outcome is posted. A
        // kick-all ends the whole meeting through stateNotifier, while a single kick posts only to
        // this controller's listeners.
        meetingBase.postAction(StateAction(10))
        socket.leave()
        if (isKickAll) {
            stateNotifier.updateState(MeetingState.ENDED)
        } else {
            postAction(StateAction(11))
        }
    }

    /** The self participant under the names the meeting's other controllers read. */
    val selfParticipant: SelfParticipant get() = roomState
    /**
     * The same object as roomState, exposed as a field for callers that read fields.
     */
    @JvmField val selfState: SelfParticipant = roomState

    /** roomState, for the Java callers that ask for it by getter. */
    fun getRoomState(): SelfParticipant = roomState

    /** A rejoin that went through marks the room joined again. */
    var stopped: Boolean
        get() = roomJoined
        set(value) {
            roomJoined = value
        }

    /** The self participant as the media room reads it (also its local peer). */
    val self: SelfParticipant get() = roomState
    val localPeer: SelfParticipant get() = roomState

    /** Whether the self joined as a livestream viewer, and its media session once it has one. */
    var viewerMode = false
    /**
     * Typed Any? so that any media session object can be stored.
     */
    var mediaSession: Any? = null
    /** Whether the self has set up its media in the room; leaving the media room clears it. */
    var initialized = false

    /** Whether the self may send audio or video now (its preset, or its place on the stage). */
    fun canProduceAudio(): Boolean = isAudioAllowed

    fun canProduceVideo(): Boolean = isVideoAllowed

    /** Whether the participant grid acts on its events: until this controller is closed. */
    val isActive: Boolean get() = !isClosed

    /**
     * After this call, enableAudio goes through the media delegate instead of only flipping the
     * local flag.
     */
    fun markRoomJoined() {
        roomJoined = true
    }

    override fun cancelPending() {
        // Bumping the counter first makes a restartJob that is between its launch and its check
        // cancel its unstarted job.
        sessionCounter.incrementAndGet()
        val previous = pendingJob.getAndSet(null) as Job?
        previous?.cancel(null)
    }

    override fun onPeersChanged(
        list: List<*>,
        stageStatus: StageStatus,
    ) {
        val controller = permissions
        // AUDIO_ROOM skips the camera check. Each posted action is followed by StateAction(4), so
        // a participant with neither permission outside an audio room yields 1, 4, 6, 4, 7, 4.
        when (meetingType) {
            MeetingType.AUDIO_ROOM -> {}
            else -> if (!controller.hasPermission(DevicePermission.CAMERA)) {
                postAction(StateAction(1))
            }
        }
        if (!controller.hasPermission(DevicePermission.MICROPHONE)) {
            postAction(StateAction(6))
        }
        postAction(StateAction(7))
    }

    override fun onWaitlistEntryAccepted() {
        debug(RtkLogger, "RealtimeKitSelf::onWaitlistEntryAccepted::")
        postAction(StateAction(9))
    }

    override fun postAction(action: ListenerAction) {
        // Every action is followed at once by StateAction(4); for example, disableAudio before
        // joining posts 5 and then 4.
        super.postAction(action)
        super.postAction(StateAction(4))
    }

    override fun restartJob() {
        // Example: with the counter at 3, this job takes session 4. If cancelPending or another
        // restartJob moves the counter to 5 before the check, the lazy job is cancelled without
        // ever running.
        val session = sessionCounter.incrementAndGet()
        val previous = pendingJob.getAndSet(null) as Job?
        previous?.cancel(null)
        // Started lazily so that it only runs if no newer session began in between
        val holder = Ref.ObjectRef<Job>()
        holder.element = scope.launch(start = CoroutineStart.LAZY, block = RejoinRoomCoroutine(this, session, holder, null))
        // The job is stored in pendingJob before it starts, so a later cancelPending can find and
        // cancel it.
        if (sessionCounter.value == session) {
            pendingJob.value = holder.element
            holder.element.start()
            return
        }
        holder.element.cancel(null)
    }

    override fun onWaitlistEntryRejected() {
        debug(RtkLogger, "RealtimeKitSelf::onWaitlistEntryRejected::")
        // The waitlist is reset before listeners hear of the rejection.
        waitlist.reset()
        postAction(StateAction(2))
    }
}
