/*
 * Drives one participant's entry into a media room and its media afterwards. joinRoom sends the
 * socket join, handles the waitlist and livestream-viewer cases, then starts the room-info fetch
 * and a wait on any running teardown and hands both to joinMedia under joinLock. joinMedia resets
 * or keeps the SFU transports, joins the room node, shares mic and camera, and fires the stored
 * join callback once. Reconnects go through rejoinMedia, throttled by lastJoinTime, and
 * activatePeers and deactivatePeer consume, resume or pause the producers kept on the joined
 * participants in rtkParticipants. Joins, stats and teardown coordinate through lock,
 * teardownState, teardownJobHolder and joinLock, which other steps also reach through the part
 * accessors.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json as JsonCodecBase
import unnamed.LogUtil.Companion.beginAsyncTrace
import unnamed.LogUtil.Companion.endAsyncTrace
import unnamed.LogUtil.Companion.logDebug
import unnamed.LogUtil.Companion.logError

/**
 * Holds the room's join state and media bookkeeping between calls, so its methods expect to be
 * called on one controller for the life of a room session rather than on fresh instances.
 */
class MediaRoomController(
    private val roomSocket: LockedTrackSet,
    @JvmField val json: JsonCodecBase,
    private val requestSender: SfuSocket,
    private val deviceSettings: SfuSocketHandler,
    @JvmField val roomState: RoomStateProvider,
    private val eventBus: MeetingStateEmitter,
    private val uiEvents: LockedTrackSet,
    private val producerManager: DeviceManager,
    private val sessionCoordinator: LogSink,
    private val mediaSession: LivestreamSession,
    private val connectionStates: MeetingClient?,
    @JvmField val stateProvider: ControllerPropertyGetter<SelfController>,
    @JvmField val rtcProvider: ControllerPropertyGetter<ParticipantsController>,
    private val roomProvider: ControllerPropertyGetter<Any?>,
) : MediaRoomHandler {
    /**
     * Scope for shareMediaTracks, runOnScope and the stream registry of newSfuClient. It is
     * separate from coroutineScope, which runs joins, rejoins, stats and teardown.
     */
    val mainScope = CoroutineScope(scopeContext("MediaRoomController"))
    @JvmField val tag = "MediaRoomController"

    /**
     * Read through joined() by every producer lookup. The participants setter replaces it with the
     * participant controller's list, so code must not hold on to an old instance.
     */
    lateinit var rtkParticipants: AppContext

    init {
        // The joined peers start empty; the room's producers are added to them as they come.
        rtkParticipants = AppContext()
    }

    /**
     * Set from outside through partClosing. onTransportReady ignores a ready transport while a
     * join is running, unless closing is true.
     */
    @JvmField var closing = false
    /**
     * True from the start of joinMedia or rejoinMedia; the failure paths of joinMedia set it back
     * to false.
     */
    private var joining = false
    private var joinCallback: (() -> Unit)? = null
    /**
     * Like joinCallback, it is only stored when none is pending, so the first caller's handler
     * wins until it is cleared.
     */
    private var joinErrorCallback: ((JoinRoomError) -> Unit)? = null
    @JvmField var stageActive = false
    private var pendingCount = 0
    /**
     * Null until the first joinMedia, which makes rejoinMedia do nothing before any join has
     * happened; each join or rejoin overwrites it.
     */
    private var lastJoinTime: Instant? = null

    /**
     * Built on first access of mediaController and then reused; it takes this controller, so it
     * cannot be created before construction finishes.
     */
    private val mediaControllerLazy = lazy { SfuController(this) }
    val mediaController: SfuController
        get() = mediaControllerLazy.value

    /**
     * Peer ids waiting for media. It is replaced with an empty set on every join, rejoin and
     * receive-transport setup, and a peer is dropped from it when deactivatePeer pauses any of its
     * consumers.
     */
    private var playerObQueue = LinkedHashSet<String>()
    /**
     * 1 while a teardown job is registered and 0 otherwise; it is read and written only under
     * lock, together with teardownJobHolder.
     */
    private val teardownState = CloseCounter().apply { value = 0 }
    private val teardownJobHolder = ValueHolder2().apply { value = null }
    private val lock = ReentrantLock()
    @JvmField val coroutineScope = CoroutineScope(scopeContext("MediaRoomController"))
    /**
     * Serializes joinMedia between joinRoom and rejoinMedia; ownerId records which coroutine
     * context holds it.
     */
    private val joinLock = MutexHolder()
    /**
     * Built with this controller's scope and three lambdas: the stage flag, a media rejoin and a
     * room-info fetch. startStats and stopStats drive its job, generation and running flag.
     */
    private val statsReporter = ConversationHolder(
        coroutineScope,
        { stageActive },
        { rejoinMedia() },
        { fetchRoomInfo() },
    )

    /**
     * Files a producer under its participant, keyed by source type, so a second producer of the
     * same type replaces the first. A producer whose peer is not among the joined participants is
     * logged and dropped.
     */
    private fun addProducer(producer: ProducerInfo) {
        val participant = rtkParticipants.joined().firstOrNull { it.id == producer.peerId }
        if (participant == null) {
            Logger.warn("$tag: createConsumer: participant not found")
            return
        }
        val screenShare = producer.screenShare
        val kind = producer.kind
        // Type comes from kind plus the screenShare flag: video with screenShare becomes
        // SCREENSHARE_VIDEO, audio without it becomes MIC. Any other kind throws, and the producer
        // is not stored.
        val producerKind = when (kind) {
            "video" -> if (screenShare) MediaSourceType.SCREENSHARE_VIDEO else MediaSourceType.CAM
            "audio" -> if (screenShare) MediaSourceType.SCREENSHARE_AUDIO else MediaSourceType.MIC
            else -> throw IllegalStateException("Unknown producer type: $kind")
        }
        participant.producers[producerKind] = producer
    }

    /**
     * Suspends until a running teardown job finishes. It returns at once when teardownState is not
     * set, and the job is read under lock so it matches the flag.
     */
    private suspend fun awaitTeardown() {
        val job = lock.withLock {
            if (teardownState.isSet()) teardownJobHolder.value as Job? else null
        }
        job?.join()
    }

    /**
     * Searches the producers of every joined participant and returns the first with this id, or
     * null when none matches.
     */
    private fun findProducer(producerId: String): ProducerInfo? {
        val producers = ArrayList<ProducerInfo>()
        for (participant in rtkParticipants.joined()) {
            producers.addAll(participant.producers.values)
        }
        return producers.firstOrNull { it.id == producerId }
    }

    /**
     * Errors come back as values, not exceptions: RoomInfoFetched on success and
     * RoomInfoFetchFailed wrapping the cause. Cancellation is rethrown so callers still stop.
     */
    private suspend fun fetchRoomInfo(): Any {
        try {
            val response = requestSender.request(SocketEvent.GET_ROOM_INFO.id, null)
                ?: throw Exception("GET_ROOM_INFO response is null")
            val room = GetRoomInfoResponse.ADAPTER.decode(response).room
                ?: throw Exception("GET_ROOM_INFO room field is null")
            // createdAt is in seconds, so it is scaled to milliseconds. A whole-second instant
            // prints as an ISO string ending in Z, and the replace adds a zero millisecond part
            // before that Z.
            val startedAt = Instant.fromEpochMilliseconds(room.createdAt * 1000L).toString().replace("Z", ".000Z")
            roomState.meetingInfo.startedAt = startedAt
            return RoomInfoFetched()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return RoomInfoFetchFailed(e)
        }
    }

    /**
     * Reruns joinMedia with rejoin = true. It never fires the join callbacks and only logs its
     * failures.
     */
    private suspend fun rejoinMedia() {
        val now = Clock.System.now()
        val lastJoin = lastJoinTime ?: return
        // Media rejoins are throttled to one every five seconds.
        if ((now - lastJoin).inWholeMilliseconds < 5000L) {
            return
        }
        joining = true
        playerObQueue = LinkedHashSet()
        lastJoinTime = now
        // Guards against re-entering the join lock from the same coroutine.
        val lockId = coroutineContext.hashCode()
        if (joinLock.ownerId == lockId) {
            val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
            Logger.error("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
            throw error
        }
        joinLock.ownerId = lockId
        try {
            joinLock.mutex.withLock {
                joinMedia(rejoin = true)
            }
        } finally {
            joinLock.ownerId = null
        }
    }

    /**
     * The mic is shared only when the self may produce audio, the room allows audio and self audio
     * is on. The camera also needs the self to be ON_STAGE.
     */
    private suspend fun shareMediaTracksExt() {
        Logger.info("$tag.shareMediaTracksExt")
        val permissions = roomState.meetingInfo.mediaPermissions
        if (stateProvider().canProduceAudio() && permissions.audioAllowed && stateProvider().self.audioEnabled) {
            Logger.info("$tag.shareMediaTracksExt::sharing Mic")
            mediaController.shareMic(producerManager.tracks().audio())
        }
        if (stateProvider().canProduceVideo() && stateProvider().self.videoEnabled && permissions.videoAllowed &&
            stateProvider().self.stageStatus == StageStatus.ON_STAGE
        ) {
            Logger.info("$tag.shareMediaTracksExt::sharing Cam")
            mediaController.shareCam(producerManager.tracks().video())
        }
        mediaController.micTrack
        stateProvider().self
    }

    /**
     * Returns a copy of the peer's producers, or an empty list when the peer is not joined.
     */
    fun getPeerProducers(peerId: String): List<ProducerInfo> {
        val participant = rtkParticipants.joined().firstOrNull { it.id == peerId }
        return (participant?.producers?.values ?: emptyList()).toList()
    }

    /**
     * keepTransports is only a request: the transports are kept only when both exist, both report
     * connected and both listener states are CONNECTED. Otherwise they are reset, initialized
     * again after the room-node join, and the local tracks are shared again.
     */
    suspend fun joinMedia(
        rejoin: Boolean = false,
        keepTransports: Boolean = false,
        primaryJob: Deferred<*>? = null,
        secondaryJob: Deferred<*>? = null,
    ) {
        var transportsConnected = false
        if (keepTransports) {
            val controller = mediaController
            val sendTransport = controller.sendTransport
            val sendConnected = sendTransport != null && sendTransport.isConnected()
            val recvTransport = controller.recvTransport
            val recvConnected = recvTransport != null && recvTransport.isConnected()
            val listener = controller.listener
            transportsConnected = sendConnected && recvConnected &&
                listener.sendState.state == TransportState.CONNECTED &&
                listener.recvState.state == TransportState.CONNECTED
        }
        if (!transportsConnected) {
            mediaController.reset()
        }
        playerObQueue = LinkedHashSet()
        joining = true
        lastJoinTime = Clock.System.now()
        try {
            val joinCookie = Random.nextInt()
            beginAsyncTrace(joinCookie, "socketHandler.joinRoom")
            roomSocket.joinRoom(stateProvider().self.participantId, rejoin)
            endAsyncTrace(joinCookie, "socketHandler.joinRoom")
            if (!transportsConnected) {
                mediaController.initialize()
            }
            val completeCookie = Random.nextInt()
            beginAsyncTrace(completeCookie, "completeJoinRoom")
            // Waits for the room-info fetch and any teardown before sharing tracks, so media does
            // not go out over a controller that a teardown is still resetting.
            kotlinx.coroutines.coroutineScope {
                primaryJob?.await()
                secondaryJob?.await()
                if (!transportsConnected) {
                    shareMediaTracksExt()
                }
                // Fires the join callback on a first join only and clears it afterwards, so it
                // runs at most once per stored callback.
                if (!rejoin) {
                    val callback = joinCallback
                    if (callback != null) {
                        callback()
                        joinCallback = null
                    }
                }
            }
            // primaryJob is the fetchRoomInfo deferred that joinRoom started, which is why it is
            // passed on as Deferred<LoadResult>.
            @Suppress("UNCHECKED_CAST")
            completeJoinRoom(secondaryJob, transportsConnected, primaryJob as Deferred<LoadResult>?, rejoin)
            endAsyncTrace(completeCookie, "completeJoinRoom")
        } catch (e: CancellationException) {
            joining = false
            throw e
        } catch (e: Exception) {
            joining = false
            if (!rejoin) {
                secondaryJob?.cancel()
                primaryJob?.cancel()
                Logger.error("$tag: Error on sending join room request", e)
                eventBus.emit(JoinRoomFailedEvent(JoinRoomError(null)))
                joinErrorCallback?.invoke(JoinRoomError(null))
            } else {
                Logger.error("$tag: media rejoin failed before completeJoinRoom", e)
            }
        }
    }

    /**
     * Callbacks are kept only if none is pending, so a repeated call while a join is outstanding
     * keeps the first caller's callbacks.
     */
    suspend fun joinRoom(
        onJoined: (() -> Unit)? = null,
        onFailure: ((JoinRoomError) -> Unit)? = null,
    ) {
        var stageStatus = StageStatus.OFF_STAGE
        eventBus.emit(JoiningRoomEvent)
        if (joinCallback == null) {
            joinCallback = onJoined
        }
        if (joinErrorCallback == null) {
            joinErrorCallback = onFailure
        }
        val peerId = roomState.peerId
        val self = stateProvider().self
        val participantId = self.participantId
        val userId = self.userId
        val name = self.name
        val picture = self.picture
        var primaryJob: Deferred<*>? = null
        var secondaryJob: Deferred<*>? = null
        try {
            roomState.roomUuid = ""
            val peer = PeerInfo(peerId, userId, participantId, name, picture)
            val request = JoinRoomRequest(peer, roomState.roomUuid)
            val response = requestSender.request(SocketEvent.JOIN_ROOM.id, JoinRoomRequest.ADAPTER.encode(request))
            if (response == null) {
                logError("$tag::joinRoom::socket response is null")
                throw Exception("Failed to join room")
            }
            logDebug("$tag::join to socket room")
            val joinResponse = JoinRoomResponse.ADAPTER.decode(response)
            val joinedSelf = stateProvider().self
            // Maps the socket's stage type onto the local stage status.
            val stageType = joinResponse.peer?.stageType
            if (stageType != null) {
                // Only ordinals 1 to 3 of the socket's stage type change the status. Any other
                // ordinal, or no stage type, leaves the self OFF_STAGE.
                when (stageType.ordinal) {
                    1 -> stageStatus = StageStatus.ON_STAGE
                    2 -> stageStatus = StageStatus.ACCEPTED_TO_JOIN_STAGE
                    3 -> stageStatus = StageStatus.REQUESTED_TO_JOIN_STAGE
                }
            }
            joinedSelf.stageStatus = stageStatus
            val waitlisted = joinResponse.peer?.isWaitlisted ?: false
            // A waitlisted self stops here with roomJoined still false; rejoinRoom later retries
            // the whole join.
            if (waitlisted) {
                Logger.info("$tag::joinRoom::self is waitlisted")
                stateProvider().self.waitlistStatus = WaitlistStatus.WAITING
                stateProvider().notifyListeners { it.onWaitlisted() }
                return
            }
            stateProvider().roomJoined = true
            // In a livestream, anyone not ON_STAGE joins as a viewer without any media join, and
            // the join callback then fires from onLivestreamJoinedAsViewer.
            if (roomState.meetingType == MeetingType.LIVESTREAM) {
                val currentStatus = stateProvider().self.stageStatus
                if (currentStatus != StageStatus.ON_STAGE) {
                    stateProvider().viewerMode = true
                    roomState.joinedAsViewer = true
                    onLivestreamJoinedAsViewer(currentStatus)
                    return
                }
            }
            // Both jobs start before the media join so they run alongside it; joinMedia awaits
            // them before sharing tracks.
            primaryJob = coroutineScope.async { fetchRoomInfo() }
            secondaryJob = coroutineScope.async { awaitTeardown() }
            // Guards against re-entering the join lock from the same coroutine.
            val lockId = coroutineContext.hashCode()
            if (joinLock.ownerId == lockId) {
                val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
                Logger.error("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
                throw error
            }
            joinLock.ownerId = lockId
            try {
                joinLock.mutex.withLock {
                    joinMedia(primaryJob = primaryJob, secondaryJob = secondaryJob)
                }
            } finally {
                joinLock.ownerId = null
            }
        } catch (e: CancellationException) {
            secondaryJob?.cancel()
            primaryJob?.cancel()
            throw e
        } catch (e: Exception) {
            Logger.error("$tag::joinRoom", e)
            eventBus.emit(JoinRoomFailedEvent(JoinRoomError(null)))
            onFailure?.invoke(JoinRoomError(null))
        }
    }

    /**
     * Runs deactivatePeer in mainScope's context and suspends the caller until it is done.
     */
    suspend fun runOnScope(id: String) {
        withContext(mainScope.coroutineContext) {
            deactivatePeer(id)
        }
    }

    override fun onReconnected() {
        coroutineScope.launch { rejoinMedia() }
    }

    /**
     * Maps the stage status one to one onto the viewer's status and tells the UI listeners. The
     * self-joined event is emitted only when a meeting client was given, and a missing title or
     * start time is sent as an empty string.
     */
    suspend fun onLivestreamJoinedAsViewer(stageStatus: StageStatus) {
        Logger.log("$tag.onLivestreamJoinedAsViewer", LogLevel.Info, mapOf("stageStatus" to stageStatus.toString()))
        val viewerStatus = when (stageStatus) {
            StageStatus.OFF_STAGE -> ViewerStageStatus.OFF_STAGE
            StageStatus.REQUESTED_TO_JOIN_STAGE -> ViewerStageStatus.REQUESTED_TO_JOIN_STAGE
            StageStatus.ACCEPTED_TO_JOIN_STAGE -> ViewerStageStatus.ACCEPTED_TO_JOIN_STAGE
            StageStatus.ON_STAGE -> ViewerStageStatus.ON_STAGE
        }
        uiEvents.dispatch { it.onStageStatusUpdated(viewerStatus) }
        mediaSession.onJoinedAsViewer()
        val listener = connectionStates
        if (listener != null) {
            val self = stateProvider().self
            val permissions = stateProvider().self.permissions
            eventBus.emit(SelfJoinedEvent(self, listener, permissions))
        }
        val meetingId = roomState.meetingId
        val meetingInfo = roomState.meetingInfo
        val title = meetingInfo.title ?: ""
        val startedAt = meetingInfo.startedAt ?: ""
        val meetingType = roomState.meetingType.name
        eventBus.emit(RoomJoinedEvent(meetingId, title, startedAt, meetingType, roomState.designToken))
        Logger.info("$tag: Join room completed as livestream viewer")
        val callback = joinCallback
        if (callback != null) {
            callback()
            joinCallback = null
        }
    }

    /**
     * Returns without doing anything while a join is in progress and the controller is not
     * closing.
     */
    suspend fun onTransportReady(transport: PeerTransport) {
        if (!closing && joining) {
            return
        }
        val iceServers = sessionCoordinator.fetchIceServers().servers
        transport.prepare()
        // Any transport that is not send-only is treated as the receive side: the receive
        // transport is rebuilt, pending peers are cleared and the participant view is refreshed.
        if (transport.direction != TransportDirection.SendOnly) {
            mediaController.prepareReceive(null)
            mediaController.createTransport(TransportKind.RECV, iceServers)
            playerObQueue = LinkedHashSet()
            rtcProvider().refresh(true)
            return
        }
        mediaController.createTransport(TransportKind.SEND, iceServers)
        Logger.info("$tag: Transport connected now need to start creating producers")
        // The camera producer is created even with video off, with a null track. The mic is
        // unmuted and shared, then toggled when self audio is off, so a mic producer exists either
        // way.
        val videoTrack = if (stateProvider().self.videoEnabled) producerManager.tracks().video() else null
        mediaController.createCamProducer(videoTrack)
        mediaController.setMuted(MediaSourceType.MIC, false)
        mediaController.shareMic(producerManager.tracks().audio())
        if (!stateProvider().self.audioEnabled) {
            mediaController.toggleProducer(MediaSourceType.MIC, true)
        }
    }

    /**
     * Clears the job and the running flag under the reporter's lock but cancels the job outside
     * it. The generation is reset, so the next start counts again from the reset value.
     */
    override fun stopStats() {
        val reporter = statsReporter
        val job = reporter.lock.withLock {
            reporter.generation.reset()
            reporter.running = false
            val current = reporter.job
            reporter.job = null
            current
        }
        job?.cancel()
    }

    /**
     * Returns when the reporter's condition is false or a loop is already running. The job is
     * created lazily, so reporter.job is set before the loop can run, and it is started only after
     * the lock is released.
     */
    override fun startStats() {
        val reporter = statsReporter
        val job = reporter.lock.withLock {
            if (!reporter.condition() || reporter.running) {
                return
            }
            reporter.running = true
            val generation = reporter.generation.incrementAndGet()
            lateinit var loopJob: Job
            loopJob = reporter.scope.launch(start = CoroutineStart.LAZY) {
                reporter.runLoop(generation, loopJob)
            }
            reporter.job = loopJob
            loopJob
        }
        job.start()
    }

    /**
     * A full joinRoom is repeated only for a viewer or a waitlisted self; a normal participant is
     * left alone.
     */
    override fun rejoinRoom() {
        val waiting = stateProvider().self.waitlistStatus == WaitlistStatus.WAITING
        if (!stateProvider().viewerMode && !waiting) {
            return
        }
        coroutineScope.launch { joinRoom() }
    }

    /**
     * Acts only in viewer mode. At most one teardown job is registered at a time; a call while one
     * is registered only stops stats and clears roomJoined.
     */
    override fun teardown() {
        if (stateProvider().viewerMode) {
            stopStats()
            stateProvider().roomJoined = false
            lateinit var teardownJob: Job
            var started = false
            lock.withLock {
                if (!teardownState.isSet()) {
                    // The job is started lazily so teardownJobHolder already refers to it when its
                    // finally block runs. The identity check there keeps a finished job from
                    // clearing a newer job's registration.
                    teardownJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
                        try {
                            mediaController.reset()
                        } finally {
                            lock.withLock {
                                if (teardownJobHolder.value === teardownJob) {
                                    teardownJobHolder.value = null
                                    teardownState.value = 0
                                }
                            }
                        }
                    }
                    teardownJobHolder.value = teardownJob
                    teardownState.value = 1
                    started = true
                }
            }
            if (started) {
                teardownJob.start()
                return
            }
        }
    }

    /**
     * Example: a peer whose cam is already consumed but paused and whose mic has no consumer has
     * its mic consumed in one batch with the others and its cam consumer resumed. A consumer is
     * resumed only when its producer is not paused.
     */
    suspend fun activatePeers(peerIds: List<String>) {
        Logger.info("$tag: activatePeers ${peerIds.size} peers")
        if (peerIds.isEmpty()) {
            return
        }
        val toConsume = ArrayList<ProducerInfo>()
        val toResume = ArrayList<ConsumerInfo>()
        for (peerId in peerIds) {
            val producers = getPeerProducers(peerId)
            if (!producers.isEmpty()) {
                val (consumed, notConsumed) = producers.partition { producer ->
                    mediaController.consumers().values.any { it.producerId == producer.id }
                }
                for (producer in consumed) {
                    val consumer = mediaController.consumers().values.firstOrNull { it.producerId == producer.id }
                    if (consumer != null && !producer.paused && consumer.paused) {
                        toResume.add(consumer)
                    }
                }
                toConsume.addAll(notConsumed)
            }
        }
        if (!toConsume.isEmpty()) {
            mediaController.consume(toConsume)
        }
        if (!toResume.isEmpty()) {
            for (consumer in toResume) {
                mediaController.setConsumerPaused(consumer, false)
            }
        }
    }

    /**
     * Only camera-style producers are paused: any audio and screenshare video are skipped. A
     * producer without a consumer is logged and ignored.
     */
    suspend fun deactivatePeer(peerId: String) {
        Logger.info("$tag: deactivatePeer $peerId")
        val consumerRefs = getPeerProducers(peerId).mapNotNull { producer ->
            val kind = producer.kind
            val producerId = producer.id
            val consumerId: String?
            if (kind != "audio" && (producer.kind != "video" || !producer.screenShare)) {
                val consumer = mediaController.consumers().values.firstOrNull { it.producerId == producerId }
                consumerId = consumer?.id
                if (consumerId == null) {
                    Logger.info("$tag: Consumer not found in deactivate producers $producerId")
                }
            } else {
                Logger.info("$tag: We don't want to pause audio or screenshare")
                consumerId = null
            }
            if (consumerId != null) ConsumerRef(consumerId) else null
        }
        // The peer leaves the pending set only when at least one consumer was paused.
        if (!consumerRefs.isEmpty()) {
            mediaController.pauseConsumers(consumerRefs, null)
            playerObQueue.remove(peerId)
        }
    }

    /**
     * Returns right away; the sharing runs on mainScope, and its failures do not reach the caller.
     */
    override fun shareMediaTracks() {
        mainScope.launch { shareMediaTracksExt() }
    }

    // What the join-completion steps (CompleteJoinRoomCoroutine, where this controller is the
    // RoomClient) read: the polls, the room node's socket and the stage state's client.
    internal fun getTag(): String = tag

    internal val polls: LivestreamSession
        get() = mediaSession
    internal val socket: LockedTrackSet
        get() = roomSocket
    internal val stageClient: SfuSocketHandler
        get() = deviceSettings

    // The parts that this controller's steps in other files (join completion, teardown, leave,
    // transport reconnection) reach, under the names those files give them in RoomClient.kt.
    internal val partJoinLock: MutexHolder
        get() = joinLock
    /**
     * The same lock that guards teardownState and teardownJobHolder; code reaching the teardown
     * state from outside must hold it too.
     */
    internal val partLock: ReentrantLock
        get() = lock
    internal val partTeardownState: CloseCounter
        get() = teardownState
    internal val partTeardownJob: ValueHolder2
        get() = teardownJobHolder
    internal val partRoomState: RoomStateProvider
        get() = roomState
    internal val partUiEvents: LockedTrackSet
        get() = uiEvents
    internal val partProducerManager: DeviceManager
        get() = producerManager
    internal val partMediaController: SfuController
        get() = mediaController
    internal val partStateProvider: ControllerPropertyGetter<SelfController>
        get() = stateProvider
    internal val partRoomProvider: ControllerPropertyGetter<Any?>
        get() = roomProvider
    internal val partRtcProvider: ControllerPropertyGetter<ParticipantsController>
        get() = rtcProvider
    /**
     * These pairs read and write the private fields directly, so changes made through them are
     * seen by this controller's own methods.
     */
    internal var partClosing: Boolean
        get() = closing
        set(value) { closing = value }
    internal var partJoining: Boolean
        get() = joining
        set(value) { joining = value }
    internal var partStageActive: Boolean
        get() = stageActive
        set(value) { stageActive = value }
    /**
     * Setting this replaces the set itself, so a reference taken earlier no longer reflects later
     * additions.
     */
    internal var partPendingPeers: LinkedHashSet<String>
        get() = playerObQueue
        set(value) { playerObQueue = value }
    internal var partRejoinCount: Int
        get() = pendingCount
        set(value) { pendingCount = value }
    internal fun partAddProducer(producer: ProducerInfo) = addProducer(producer)
    internal val roomEvents: MeetingStateEmitter
        get() = eventBus
    /** The meeting client that the session started for, as the join completion reports it. */
    internal val currentMeeting: MeetingClient?
        get() = connectionStates

    /**
     * Join completion reads the callback and clears it separately, so the two calls must stay
     * paired for the callback to fire only once.
     */
    internal fun getJoinSuccessCallback(): (() -> Unit)? = joinCallback

    internal fun clearJoinSuccessCallback() {
        joinCallback = null
    }

    internal fun getJoinErrorCallback(): ((JoinRoomError) -> Unit)? = joinErrorCallback

    internal fun clearJoinErrorCallback() {
        joinErrorCallback = null
    }

    /** The SFU client, as the stage steps reach it. */
    internal val sfuClient: SfuController
        get() = mediaController

    /** The room's SFU client (SfuController), built from what this controller holds, with a new stream registry. */
    internal fun newSfuClient(): SfuController = RealtimeKitSfuClient(
        rtcProvider(), deviceSettings, StreamRegistry(TaskQueue(), StreamOptions(), sessionCoordinator, mainScope), producerManager, roomState, roomSocket,
        stateProvider(), sessionCoordinator, rtcProvider(), emptyList(),
    )

    // What the meeting controller's init and leave reach: the room's scope, its listeners, its
    // room-node socket with that socket's event codes, the participants and the room leave.
    val scope: CoroutineScope
        get() = mainScope
    val roomListeners: LockedTrackSet
        get() = uiEvents
    /**
     * Builds a new pair on each read from the room socket's socket and its event codes.
     */
    val socketClient: Pair<SfuSocket, EventCodes>
        get() = Pair(roomSocket.roomSocket, roomSocket.roomNodeEvents)

    /** The meeting's participants, host and waitlist controllers, set once they are built. */
    var participants: ParticipantsHolder? = null
        set(value) {
            // Setting null keeps the old participants; a non-null holder replaces rtkParticipants,
            // so producers filed on the old list are no longer found.
            field = value
            // The room's joined peers are the participant controller's participants.
            value?.participants?.let { rtkParticipants = AppContext(it.participants) }
        }

    /** Leaves the media room for [reason] ("leaveRoom", "roomSwitch", "release"). */
    suspend fun leaveRoom(reason: String) = RoomLeaveTask(2, this, reason).run()

    /**
     * Static entry points that reach this controller's private producer and room-info code with
     * the controller passed in.
     */
    companion object {
        /** Records a broadcast's producer on its participant (the broadcast handlers' createConsumer). */
        @JvmStatic
        fun createConsumer(room: MediaRoomController, producer: ProducerInfo) = room.addProducer(producer)

        /** The joined participants' producer with [producerId]; null when none has it. */
        @JvmStatic
        fun findProducerById(room: MediaRoomController, producerId: String?): ProducerInfo? = producerId?.let { room.findProducer(it) }

        /** fetchRoomInfo in the form its resume frame (ResumeContinuation) calls: with the caller's continuation. */
        @JvmStatic
        fun fetchRoomInfo(room: MediaRoomController, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { room.fetchRoomInfo() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
