/*
 * Runs one meeting session. It decodes the auth token and builds the meta controller, then builds
 * every feature controller around one shared room socket, wires their socket listeners and media,
 * and later joins, leaves, switches or releases the room. initMeetingWithLock and initForSwitch
 * take a mutex and hand off to initCore, and initAndReport turns the result into meeting-state
 * events and main-thread callbacks. initMeetingSubmodules awaits the call-stats and transport
 * deferreds part-way through its builds, so those can run alongside it. Placeholder emitters hold
 * listeners until each controller exists, and roomStateFlow is true only between a successful init
 * and the next leave or release.
 */
package unnamed

import android.os.Trace
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the meeting's controllers as mutable fields, so each init replaces them in place. Methods
 * that read a lateinit field before it is assigned throw UninitializedPropertyAccessException.
 */
class MeetingController(@JvmField val meetingInfo: DeviceManager) {

    /**
     * initMeetingSubmodules assigns most of these, initCore assigns _metaController and the init
     * block assigns sockratesSocketService. _apiClient and _permissionController are only read in
     * this class.
     */
    lateinit var _pluginsSocketHandler: ListenerRegistry
    lateinit var stageController: StageController
    lateinit var connectedMeetingsController: ConnectedMeetingsController
    lateinit var _aiController: DeviceManager
    lateinit var plugins: ParticipantsHolder
    lateinit var _participants: ParticipantsHolder
    lateinit var _stores: PluginStores
    /**
     * The one room socket that every controller built in initMeetingSubmodules is handed. It is
     * created empty in the init block and filled in later through the socketController setter and
     * connectRoomNode.
     */
    lateinit var sockratesSocketService: SfuSocket
    lateinit var callStatsClient: StatsClient
    /**
     * initMeetingWithLock sets it, and the leave and release paths clear it. initAndReport emits
     * InitializedEvent only when it is non-null, and switchToConnectedMeeting refuses to run
     * without it.
     */
    var meetingClient: MeetingClient? = null
    lateinit var chatController: RealtimeChatHandler
    lateinit var _participantController: ParticipantController
    lateinit var pollsController: PollsController
    lateinit var _metaController: MetaController
    lateinit var _selfController: SelfController
    lateinit var _roomNodeController: MediaRoomController
    lateinit var _hostController: HostController
    lateinit var _apiClient: ApiClient
    lateinit var recordingController: RecordingController
    lateinit var _permissionController: BaseController
    lateinit var _livestreamController: LivestreamController
    lateinit var _waitlistController: WaitlistController
    lateinit var mediaSession: MediaSession
    lateinit var pluginsController: ClientPluginsController

    /**
     * The shared coroutine scope handed to the participant, self, waitlist, AI and
     * connected-meetings controllers and to the reconnection handler. release cancels the event
     * emitter's scope, not this one.
     */
    val scope: CoroutineScope = CoroutineScope(CoreUtils.namedContext("Controller"))
    var baseUrl: String = ""
    /**
     * The emitter vars start as placeholders that callers can register listeners on before the
     * controllers exist. initMeetingSubmodules calls takeListenersFrom on each new controller with
     * the current var, then stores the controller in the var. On a later init the previous
     * controller plays the placeholder's part, so listeners move from one session to the next.
     */
    var chatEmitter: BaseController = BaseController(7)
    var participantEmitter: BaseController = BaseController(7)
    var pollsEmitter: BaseController = BaseController(7)
    var selfEmitter: BaseController = BaseController(7)
    /**
     * Meeting-wide state events go here: Initializing, Initialized, InitFailed, JoinFailed,
     * Leaving and Left. release cancels its scope and empties its listener and pending-event
     * lists.
     */
    val eventEmitter = MeetingStateEmitter(6)
    var recordingEmitter: BaseController = BaseController(7)
    var waitlistEmitter: BaseController = BaseController(7)
    var pluginsEmitter: BaseController = BaseController(7)
    /**
     * Filled from info.plugins in initMeetingWithLock. initMeetingSubmodules throws if the list
     * holds any element.
     */
    var clientPlugins: List<Any> = emptyList()
    var stageEmitter: BaseController = BaseController(7)
    var connectedMeetingsEmitter: BaseController = BaseController(7)
    val aiEmitter = BaseController(7)
    /**
     * Hub that the room node, participant, self, chat, waitlist, livestream and stage controllers
     * are added to, and that is handed to most of them. initCore empties it before each init, so
     * an earlier session's controllers are not left registered, and cleanup empties it again.
     */
    val listenerHub = BaseController(7)
    /**
     * Starts at IdleState.
     */
    val connectionState = MutableStateFlow<Any>(IdleState)
    /**
     * Pairs the init mutex with an owner field. initMeetingWithLock and initForSwitch store the
     * caller's coroutineContext hash there, and they throw instead of waiting when the same hash
     * is already the owner.
     */
    val lock = MutexHolder()
    /**
     * Set to true after a successful init through initAndReport or initForSwitch. Set to false at
     * the end of leaveRoom, leaveRoomForSwitch and release. While it is true, initMeetingWithLock
     * skips the init and calls neither callback.
     */
    val roomStateFlow = MutableStateFlow(false)
    /**
     * The reconnection handler shares listenerHub, roomStateFlow and scope with this controller,
     * plus three lambdas bound to it.
     */
    val reconnectionHandler = ReconnectionHandler(
        ControllerLambda(this, 1),
        listenerHub,
        roomStateFlow,
        ControllerLambda(this, 2),
        ControllerLambda(this, 3),
        scope
    )
    /**
     * Scope for the plugin stores. Its SupervisorJob keeps one failing child from cancelling its
     * siblings, and the work runs on the Default dispatcher.
     */
    val pluginScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The SFU client that the media init builds. */
    lateinit var _sfuUtils: SfuUtils

    /**
     * Plain pass-through to _sfuUtils. initMeetingSubmodules sets it from the room node
     * controller's media controller.
     */
    var sfuUtils: SfuUtils
        get() = _sfuUtils
        set(value) { _sfuUtils = value }

    /** What the init keeps of the meeting's state. */
    var stateHolder: MeetingStateHolder? = null

    /**
     * The room socket, under the names the init and the reconnection give it. It is made with this
     * controller; the init names its socket edge, room and credentials, so the socket service the
     * init read before then is the one that connects.
     */
    var socketController: SfuSocket
        get() = sockratesSocketService
        set(value) {
            // The setter does not replace the socket object. It copies four fields into the
            // existing sockratesSocketService, so every controller already holding that socket
            // sees the new target. A later get returns the original instance, not the one passed
            // in.
            val socket = sockratesSocketService
            socket.baseUrl = value.baseUrl
            socket.roomName = value.roomName
            socket.authToken = value.authToken
            socket.organizationId = value.organizationId
            // The provider is reset to a getter bound to this controller each time the setter
            // runs.
            socket.provider = ControllerPropertyGetter<SfuSocket>(this, 1)
        }

    /**
     * Another read-only alias of the shared room socket.
     */
    val socketService: SfuSocket
        get() = sockratesSocketService

    /**
     * Fills the lateinit socket at construction, so the socket getters work even before any init.
     */
    init {
        // Every field starts as an empty string until the setter or connectRoomNode fills it.
        sockratesSocketService = SfuSocket("", "", "", "")
    }

    /** The SDK options this controller was made with. */
    val deviceManager: DeviceManager
        get() = meetingInfo

    /**
     * Alias of scope.
     */
    val controllerScope: CoroutineScope
        get() = scope

    /** Starts the meeting's media side for [baseDomain]: its call-stats client. */
    @Suppress("UNCHECKED_CAST")
    suspend fun initMedia(baseDomain: String): StatsClient = coroutineScope {
        (MultiCaseContinuation(this@MeetingController, baseDomain, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this) as StatsClient
    }

    /** Once the participant's info is in: builds the submodules, with the media init's call stats and the prefetched ICE servers. */
    suspend fun onParticipantInfoReady(participantInfo: ParticipantInfo, callStats: Deferred<StatsClient>, iceServers: Deferred<List<Any>>) =
        initMeetingSubmodules(EventCodes, participantInfo, callStats, iceServers)

    /** Where the meeting's init event goes: the meeting's event emitter. */
    val initEventDispatcher: MeetingStateEmitter
        get() = eventEmitter

    /** The participants' events (the participant controller once built). */
    fun participantEvents(): BaseController = participantEmitter

    /**
     * Connects the room socket: null when connected, else why not. A socket not yet pointed
     * anywhere, or pointed under an earlier self peer id, joins as the self peer (the meta
     * controller's peer id), at its socket-edge url.
     */
    suspend fun connectRoomNode(): MeetingError? {
        val socket = sockratesSocketService
        // Rebuilds the connection config only when there is none or the stored peer id differs
        // from the meta controller's. For example, after a re-init that yields a new peer id, the
        // url is rebuilt with that id. Otherwise the existing config is reused. _metaController
        // must already exist, so initCore has to run first.
        if (socket.connectionConfig == null || socket.peerId != _metaController.getPeerId()) {
            socket.peerId = _metaController.getPeerId()
            val url = buildSocketUrl(socket.baseUrl, socket.peerId, socket.roomName, socket.authToken, socket.secure, null)
            // The two flags after the first argument are always opposite: secure gives (true,
            // false) and insecure gives (false, true).
            socket.connectionConfig = SocketConnectionConfig(url, SocketOptions(131, socket.secure, !socket.secure))
        }
        // The connect runs inside SocketConnectLambda, and its untyped result is cast to
        // MeetingError?.
        return SocketConnectLambda(0, this).invokeSuspend() as MeetingError?
    }

    /**
     * These getters read the lateinit fields directly, so each throws until initCore or
     * initMeetingSubmodules has assigned its field.
     */
    val metaController: MetaController
        get() = _metaController

    val participantController: ParticipantController
        get() = _participantController

    val roomNodeController: MediaRoomController
        get() = _roomNodeController

    val selfController: SelfController
        get() = _selfController

    /**
     * Builds the feature controllers in dependency order: polls, room node, host and participants,
     * self, chat, waitlist, livestream, recording, AI, plugins, stage and connected meetings. It
     * then awaits the call stats and transports, builds the media session, runs the SFU init
     * steps, sets self audio and video, and finally attaches the socket listeners. It needs
     * _metaController, _apiClient and _permissionController to be set beforehand, and any
     * exception leaves the controllers built so far in their fields.
     */
    suspend fun initMeetingSubmodules(
        roomNodeEvents: RoomNodeEvents,
        meetingData: ParticipantInfo,
        callStats: Deferred<StatsClient>,
        transports: Deferred<List<Any>>
    ) {
        // The random id pairs this beginAsync with the endAsync at the end of the method.
        val traceId = Random.nextInt()
        TraceUtils.beginAsync(traceId, "initMeetingSubmodules")
        val mediaConfig = metaController.initParams.mediaConfig
        val audioEnabled = mediaConfig.audioEnabled
        val videoEnabled = mediaConfig.videoEnabled
        // No permission request is made when both audio and video are off in the init config.
        if (audioEnabled || videoEnabled) {
            _permissionController.requestPermissions(audioEnabled, videoEnabled, CoreLambda(15), CoreLambda(16))
        }

        // This requester is shared by the room node and participant controllers.
        val roomNodeRequester = SocketRequester(sockratesSocketService)
        val permissions = meetingData.preset.permissions
        pollsController = PollsController(permissions.polls, sockratesSocketService)
        pollsController.takeListenersFrom(pollsEmitter)
        // From here on, polls listeners reach the live controller directly.
        pollsEmitter = pollsController

        val json = JsonProvider.json
        val roomNodeClient = BaseController(sockratesSocketService, roomNodeEvents, json, metaController, _apiClient)
        // Built after polls because it takes pollsController. It also takes meetingClient, which
        // may be null when the init came through the DefaultInitMode overload.
        val roomNode = MediaRoomController(
            roomNodeClient,
            json,
            sockratesSocketService,
            roomNodeRequester,
            _metaController,
            eventEmitter,
            listenerHub,
            meetingInfo,
            _apiClient,
            pollsController,
            meetingClient,
            ControllerLambda(this, 4),
            ControllerLambda(this, 5),
            ControllerLambda(this, 6)
        )
        // Registered on the hub before the field is assigned. Nothing between these two lines
        // reads the field.
        listenerHub.addListener(roomNode)
        _roomNodeController = roomNode

        // A single HostController instance is passed to the participant, self and waitlist
        // controllers and to the participants holder.
        val hostController = HostController(6)
        _hostController = hostController
        // meetingInfo.videoUtils is cast to MeetingClient, which throws ClassCastException if it
        // is another type.
        _participantController = ParticipantController(
            meetingData,
            meetingInfo.videoUtils as MeetingClient,
            hostController,
            roomNodeController,
            scope,
            eventEmitter,
            _metaController.meetingType,
            roomNodeRequester,
            ListenerRegistry(19, false)
        )
        listenerHub.addListener(_participantController)
        _participantController.takeListenersFrom(participantEmitter)
        participantEmitter = _participantController

        // Needs the participant controller, so it has to be built after it.
        val newSelfController = SelfController(
            _permissionController,
            listenerHub,
            metaController.organizationId,
            meetingInfo.mediaManager,
            meetingData,
            _participantController,
            metaController,
            _hostController,
            sockratesSocketService,
            scope,
            meetingInfo.videoUtils as MeetingClient,
            eventEmitter
        )
        _selfController = newSelfController
        listenerHub.addListener(newSelfController)
        _selfController.takeListenersFrom(selfEmitter)
        selfEmitter = _selfController
        // The participant controller gets the self participant only after the self controller
        // exists. This breaks the construction cycle between the two.
        _participantController.selfParticipant = _selfController.selfParticipant

        // Chat gets its own named scope. leaveRoom, leaveRoomForSwitch and release stop its work
        // through chatController.cancelJobs.
        val chatScope = CoroutineScope(CoreUtils.namedContext("RealtimeKitChat"))
        val chatStore = ChatMessageStore()
        chatController = RealtimeChatHandler(
            _selfController.selfParticipant,
            sockratesSocketService,
            meetingInfo,
            chatStore,
            MessageMapper(14),
            chatScope
        )
        chatController.takeListenersFrom(chatEmitter)
        chatEmitter = chatController
        listenerHub.addListener(chatController)

        // Unlike the room node requester, this one also takes roomNodeEvents.
        val waitlistRequester = SocketRequester(sockratesSocketService, roomNodeEvents)
        val waitlistClient = BaseController(sockratesSocketService)
        _waitlistController = WaitlistController(
            waitlistRequester,
            waitlistClient,
            listenerHub,
            _selfController.selfParticipant,
            scope,
            participantController,
            _hostController
        )
        _waitlistController.takeListenersFrom(waitlistEmitter)
        waitlistEmitter = _waitlistController
        // Back-link from participants to the waitlist, which can only be set once both controllers
        // exist.
        participantController.waitlistController = _waitlistController
        listenerHub.addListener(_waitlistController)

        _livestreamController = LivestreamController(_metaController, eventEmitter, _apiClient, sockratesSocketService)
        listenerHub.addListener(_livestreamController)

        // Groups the participant, host and waitlist controllers. The same holder goes to the room
        // node controller and, later, to MediaSession.
        _participants = ParticipantsHolder(_participantController, _hostController, _waitlistController)
        roomNodeController.participants = _participants

        // Recording runs in its own named scope.
        recordingController = RecordingController(
            _apiClient,
            sockratesSocketService,
            CoroutineScope(CoreUtils.namedContext("RealtimeKitRecording"))
        )
        recordingController.takeListenersFrom(recordingEmitter)
        recordingEmitter = recordingController

        val aiSocket = sockratesSocketService
        val transcriptionEnabled = permissions.transcription.isEnabled
        // The AI controller gets the transcription flag and aiEmitter. aiEmitter is a val, so
        // unlike the other emitters it is passed in rather than swapped.
        val aiController = DeviceManager(aiSocket, _apiClient, scope, transcriptionEnabled, aiEmitter)
        _aiController = aiController
        // The transcript listener is attached whether or not transcription is enabled. Each leave
        // and the release path remove it with off.
        aiSocket.on(SocketEvent.TRANSCRIPT.id, aiController.transcriptListener as SocketListener)
        if (transcriptionEnabled) {
            // The background task starts only when transcription is enabled.
            scope.launch(block = SuspendTask(aiController, 0))
        }

        // first holds the socket and second holds the JSON instance used for plugin traffic.
        val pluginsSocketHandler = ListenerRegistry()
        pluginsSocketHandler.first = sockratesSocketService
        pluginsSocketHandler.second = json
        _pluginsSocketHandler = pluginsSocketHandler

        val meta = metaController
        // meta::getPeerId is a bound reference. The meta controller is fixed now, but the peer id
        // is read each time the stores call it.
        _stores = PluginStores(_pluginsSocketHandler, pluginScope, meta::getPeerId, metaController.roomName)

        val emitter = eventEmitter
        // Given a capacity of clientPlugins.size, but it stays empty, because the check below
        // throws on any element.
        val pluginList = ArrayList<Any>(clientPlugins.size)
        val iterator = clientPlugins.iterator()
        // No client plugin type can be built here, so any element is an error.
        if (iterator.hasNext()) {
            // The exception leaves initMeetingSubmodules, so the controllers assigned above stay
            // set while stage, connected meetings and media are never built.
            throw CollectionErrors.unexpectedElement(iterator)
        }
        val newPluginsController = ClientPluginsController(pluginList, _stores, emitter, ControllerLambda<Any?>(this, 0), listenerHub)
        // leaveRoom, leaveRoomForSwitch and release empty this holder through plugins.clear().
        plugins = ParticipantsHolder(4, newPluginsController)
        pluginsController = newPluginsController
        pluginsController.takeListenersFrom(pluginsEmitter)
        pluginsEmitter = pluginsController

        // The stage controller gets its own named scope and reuses the participant, self and room
        // node controllers built above.
        stageController = StageController(
            CoroutineScope(CoreUtils.namedContext("RealtimeKitStage")),
            sockratesSocketService,
            participantController,
            _selfController,
            meetingInfo.mediaManager,
            listenerHub,
            metaController.meetingType,
            roomNodeController
        )
        stageController.takeListenersFrom(stageEmitter)
        stageEmitter = stageController
        val stage = stageController
        Logger3.info("StageController.using socket-service stage")
        val stageSocket = stage.socket
        val stageListener = stage.socketListener
        stageSocket.on(SocketEvent.PEER_STAGE_STATUS_UPDATE.id, stageListener)
        // The self permission is checked once, here. GET_STAGE_REQUESTS is attached only if the
        // self participant may manage requests at this moment, and a later permission change does
        // not attach it.
        if (stage.selfController.selfParticipant.permissions.stage.canManageRequests) {
            stageSocket.on(SocketEvent.GET_STAGE_REQUESTS.id, stageListener)
        }
        stageSocket.on(SocketEvent.GET_STAGE_PEERS.id, stageListener)
        stageSocket.on(SocketEvent.GRANT_STAGE_REQUEST.id, stageListener)
        stageSocket.on(SocketEvent.DENY_STAGE_REQUEST.id, stageListener)
        listenerHub.addListener(stageController)

        val selfId = _selfController.selfParticipant.id
        // ::switchToConnectedMeeting is handed over as the callback, which is how a room transfer
        // reaches this controller.
        connectedMeetingsController = ConnectedMeetingsController(
            sockratesSocketService,
            scope,
            selfId,
            ::switchToConnectedMeeting
        )
        connectedMeetingsController.takeListenersFrom(connectedMeetingsEmitter)
        connectedMeetingsEmitter = connectedMeetingsController
        // Participant events are relayed to the connected-meetings controller through this
        // listener.
        _participantController.addListener(RoomTransferListener(connectedMeetingsController))

        val mediaRequester = SocketRequester(sockratesSocketService, roomNodeEvents)
        // The first wait in this method. Everything above ran while the media init and the
        // transport fetch were still in flight. If either deferred failed, await rethrows its
        // exception here.
        callStatsClient = callStats.await()
        val transportList = transports.await()

        // The session is also stored on the self controller, so self media actions go through it.
        val session = MediaSession(
            _participants,
            mediaRequester,
            callStatsClient,
            meetingInfo,
            _metaController,
            _permissionController,
            _selfController,
            _apiClient,
            _participantController,
            transportList
        )
        mediaSession = session
        _selfController.mediaSession = session
        // The room's SFU client, made now that the controllers it is built from exist, is the one the
        // init and the media steps reach.
        _sfuUtils = roomNodeController.mediaController
        // The device's cameras and audio routing, then the SFU client's media (its WebRTC factory,
        // authenticator, supervisor and the local tracks the permissions allow), are set up before
        // anything joins.
        for (kind in 1 downTo 0) {
            // downTo runs kind 1 first, then kind 0. Each coroutineScope waits for all of that
            // step's children before the loop moves on, and a failure in either step propagates
            // out of this method.
            coroutineScope { (SfuInitSuspendLambda(this@MeetingController, null, kind) as suspend CoroutineScope.() -> Any?).invoke(this) }
        }
        // Video is on only if the config asks for it, the self controller can produce video, and
        // camera permission is granted. For example, config true with permission denied gives
        // false.
        _selfController.selfParticipant.videoEnabled = metaController.initParams.mediaConfig.videoEnabled &&
            _selfController.canProduceVideo() &&
            _permissionController.hasPermission(DevicePermission.CAMERA)
        // Audio follows the same rule, using the microphone permission.
        _selfController.selfParticipant.audioEnabled = metaController.initParams.mediaConfig.audioEnabled &&
            _selfController.canProduceAudio() &&
            _permissionController.hasPermission(DevicePermission.MICROPHONE)
        // A main-thread task runs between the media setup and the socket listener wiring. A second
        // one runs at the very end.
        withContext(Dispatchers.Main, ControllerMainTask(this, 0))

        val polls = pollsController
        Logger3.info("RealtimeKitPolls::using socket-service polls::")
        val pollSocket = polls.apiClient
        val pollListener = polls.socketListener
        // The feature socket listeners are attached only after the media session exists and the
        // self audio and video flags are set.
        pollSocket.on(PollEvent.CREATE_POLL.id, pollListener)
        pollSocket.on(PollEvent.UPDATE_POLL.id, pollListener)
        pollSocket.on(PollEvent.VOTE_POLL.id, pollListener)

        val recording = recordingController
        Logger3.info("RealtimeKitRecording::using socket-service-recording::")
        val recordingSocket = recording.socket
        recordingSocket.on(SocketEvent.RECORDING_STARTED.id, recording.startedListener)
        recordingSocket.on(SocketEvent.RECORDING_STOPPED.id, recording.stoppedListener)
        recordingSocket.on(SocketEvent.RECORDING_PAUSED.id, recording.pausedListener)

        val connected = connectedMeetingsController
        Logger3.info("ConnectedMeetingsController::using socket-service::")
        val connectedSocket = connected.socketService
        // Each connected-rooms event gets its own listener instance, told apart by the second
        // argument.
        connectedSocket.on(SocketEvent.GET_CONNECTED_ROOMS_DUMP.id, ConnectedRoomsListener(connected, 0))
        connectedSocket.on(SocketEvent.TRANSFER_PEER.id, ConnectedRoomsListener(connected, 1))
        connectedSocket.on(SocketEvent.MOVED_PEER.id, ConnectedRoomsListener(connected, 2))
        connectedSocket.on(SocketEvent.CONNECTED_ROOMS_UPDATED.id, ConnectedRoomsListener(connected, 3))
        connectedSocket.on(SocketEvent.CONNECTED_ROOMS_DELETED.id, ConnectedRoomsListener(connected, 4))

        // The livestream controller is always built, but its socket listeners and background task
        // are set up only for LIVESTREAM meetings.
        if (metaController.meetingType == MeetingType.LIVESTREAM) {
            val livestream = _livestreamController
            val livestreamSocket = livestream.socket
            val livestreamListener = livestream.socketListener
            livestreamSocket.on(SocketEvent.STARTED.id, livestreamListener)
            livestreamSocket.on(SocketEvent.STOPPED.id, livestreamListener)
            livestreamSocket.on(SocketEvent.ERRORED.id, livestreamListener)
            livestreamSocket.on(SocketEvent.ROOM_PEER_COUNT.id, livestreamListener)
            livestream.scope.launch(block = BackgroundTask(livestream, 12))
        }

        // The room node controller gets a background task, a room listener, and ten socket
        // handlers told apart by their index.
        val roomNodeHandler = _roomNodeController
        roomNodeHandler.scope.launch(block = RoomNodeTask(roomNodeHandler, 0))
        roomNodeHandler.roomListeners.addListener(RoomNodeListener())
        val peerJoinedHandler = RoomNodeEventHandler(roomNodeHandler, 3)
        val producerCreateHandler = RoomNodeEventHandler(roomNodeHandler, 6)
        val producerToggleHandler = RoomNodeEventHandler(roomNodeHandler, 7)
        val selectedPeerHandler = RoomNodeEventHandler(roomNodeHandler, 8)
        val selectedPeerDiffHandler = RoomNodeEventHandler(roomNodeHandler, 9)
        val peerLeaveHandler = RoomNodeEventHandler(roomNodeHandler, 4)
        val producerCloseHandler = RoomNodeEventHandler(roomNodeHandler, 5)
        val peerPinHandler = RoomNodeEventHandler(roomNodeHandler, 1)
        val broadcastHandler = RoomNodeEventHandler(roomNodeHandler, 0)
        val terminationHandler = RoomNodeEventHandler(roomNodeHandler, 2)
        val socketClient = roomNodeHandler.socketClient
        // socketClient holds the socket as first and the event-id mapping as second. Both are cast
        // before use.
        val roomSocket = socketClient.first as SfuSocket
        val events = socketClient.second as RoomNodeEvents
        roomSocket.on(events.eventId(RoomNodeEvent.PEER_JOINED_BROADCAST), peerJoinedHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.PEER_PRODUCER_CREATE_BROADCAST), producerCreateHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.PEER_PRODUCER_TOGGLE_BROADCAST), producerToggleHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.SELECTED_PEER), selectedPeerHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.SELECTED_PEER_DIFF), selectedPeerDiffHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.PEER_LEAVE_BROADCAST), peerLeaveHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.PEER_PRODUCER_CLOSE_BROADCAST), producerCloseHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.GLOBAL_PEER_PIN_BROADCAST), peerPinHandler)
        // Broadcast messages use the fixed SocketEvent id. Every other handler here gets its id
        // from the room node events.
        roomSocket.on(SocketEvent.BROADCAST_MESSAGE.id, broadcastHandler)
        roomSocket.on(events.eventId(RoomNodeEvent.MEDIA_ROOM_TERMINATION_BROADCAST), terminationHandler)

        withContext(Dispatchers.Main, ControllerMainTask(this, 1))
        // Reached only when nothing above has thrown.
        TraceUtils.endAsync(traceId, "initMeetingSubmodules")
    }

    /** Initialises the meeting from [params] ([mode] is the default one), reporting to [onSuccess] or [onFailure]. */
    suspend fun initMeetingSubmodules(mode: DefaultInitMode, params: MeetingParams, onSuccess: Function0<*>, onFailure: Function1<MeetingError, *>) {
        // The token is trimmed, and the params go straight to initAndReport. This path takes no
        // lock, does not check roomStateFlow, and sets neither meetingClient nor clientPlugins.
        val initParams = MeetingInitParams(params.authToken.trim(), MeetingMediaConfig(params.audioEnabled, params.videoEnabled), params.baseUrl)
        initAndReport(initParams, { onSuccess() }, { onFailure(it) })
    }

    /**
     * A static forwarder to the instance method.
     */
    companion object {
        /** initMeetingSubmodules on [controller], as its continuation resumes it. */
        @JvmStatic
        suspend fun initMeetingSubmodules(controller: MeetingController, roomNodeEvents: RoomNodeEvents, meetingData: ParticipantInfo, callStats: Deferred<StatsClient>, transports: Deferred<List<Any>>) =
            controller.initMeetingSubmodules(roomNodeEvents, meetingData, callStats, transports)
    }

    /**
     * Switches rooms in four steps: leave the current room, re-init with the new token, rejoin
     * through the same client, and return the join error, or null on success.
     */
    suspend fun switchToConnectedMeeting(meetingId: String, authToken: String): MeetingError? {
        Logger3.info("Controller::switchToConnectedMeeting - starting switch to meetingId=$meetingId")
        // Returns error 1006 before any teardown when there is no client.
        val client = meetingClient
            ?: return GenericMeetingError(1006, "Cannot switch meeting: meetingClient is null")
        // The mic, camera and base url are captured before leaving, so the new meeting starts with
        // the same media state and server.
        val audioEnabled = selfController.selfParticipant.audioEnabled
        val videoEnabled = selfController.selfParticipant.videoEnabled
        val currentBaseUrl = baseUrl
        Logger3.info("Controller::switchToConnectedMeeting - captured state: audio=$audioEnabled, video=$videoEnabled")
        leaveRoomForSwitch()
        Logger3.info("Controller::switchToConnectedMeeting - left current room")
        // leaveRoomForSwitch cleared meetingClient, so it is restored before the init. initCore
        // passes it to MetaController.
        meetingClient = client
        val initInfo = MeetingInitInfo(authToken, audioEnabled, videoEnabled, currentBaseUrl)
        // initForSwitch takes the lock and sets roomStateFlow on success. On failure the old room
        // has already been left.
        val initError = initForSwitch(initInfo)
        if (initError != null) {
            return initError
        }
        Logger3.info("Controller::switchToConnectedMeeting - initialised new meeting meetingId=$meetingId")
        // Turns the callback-style join into a suspended result. await returns only once one of
        // the two callbacks has completed it, and only the first completion counts.
        val joinResult = CompletableDeferred<MeetingError?>()
        val onJoined: () -> Unit = { joinResult.complete(null) }
        val onJoinFailed: (MeetingError) -> Unit = { joinResult.complete(it) }
        // The join runs in the client's scope, and this coroutine only waits for the outcome.
        client.scope.launch { client.joinRoom(onJoined, onJoinFailed) }
        val joinError = joinResult.await()
        Logger3.info("Controller::switchToConnectedMeeting - completed for meetingId=$meetingId, joinError=$joinError")
        return joinError
    }

    /**
     * Removes listeners from the hub and from each controller, and also stops chat jobs. Every
     * controller named here must already be built, or the call throws. The livestream and AI
     * controllers are not touched.
     */
    fun cleanup() {
        listenerHub.removeAllListeners()
        chatController.cancelJobs()
        chatController.removeAllListeners()
        pollsController.removeAllListeners()
        stageController.removeAllListeners()
        participantController.removeAllListeners()
        pluginsController.removeAllListeners()
        recordingController.removeAllListeners()
        _waitlistController.removeAllListeners()
        selfController.removeAllListeners()
        connectedMeetingsController.removeAllListeners()
    }

    private fun logError(message: String) = Logger3.logError(message)

    /**
     * Stores the client, base url and plugins, then runs initAndReport under the init mutex,
     * unless the meeting is already initialised.
     */
    suspend fun initMeetingWithLock(
        client: MeetingClient,
        info: MeetingInitInfo,
        onSuccess: (() -> Unit)?,
        onFailure: ((MeetingError) -> Unit)?
    ) {
        val holder = lock
        // Identifies the caller by its coroutine context's hash.
        val ownerHash = coroutineContext.hashCode()
        val currentOwner = holder.owner
        // The mutex is not reentrant: a nested acquisition from the same coroutine would hang.
        if (currentOwner != null && currentOwner == ownerHash) {
            val error = IllegalStateException(
                "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls."
            )
            Logger3.error(
                "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.",
                error
            )
            throw error
        }
        // Recorded before the mutex is taken, and cleared in finally whether the init succeeds or
        // throws.
        holder.owner = ownerHash
        try {
            holder.mutex.withLock {
                // When an init has already succeeded and no leave has run since, nothing happens
                // and neither callback fires.
                if (!roomStateFlow.value) {
                    // These are stored before the init because initCore and initMeetingSubmodules
                    // read them.
                    meetingClient = client
                    baseUrl = info.baseUrl
                    clientPlugins = info.plugins
                    val params = MeetingInitParams(
                        info.authToken.trim(),
                        MeetingMediaConfig(info.audioEnabled, info.videoEnabled),
                        info.baseUrl
                    )
                    initAndReport(params, onSuccess, onFailure)
                }
            }
        } finally {
            holder.owner = null
        }
    }

    /**
     * Decodes the token, builds the meta controller and runs CoreInitTask. It returns null on
     * success or the error from either step.
     */
    suspend fun initCore(params: MeetingInitParams): MeetingError? {
        Logger3.info("Controller.init")
        // Clears hub listeners left from an earlier session before anything new registers.
        listenerHub.removeAllListeners()
        // The finally block closes this section on every exit path, including exceptions.
        Trace.beginSection(TraceUtils.sectionName("initCore"))
        try {
            // On a decode failure it logs and returns InvalidTokenError 1000. On success the meta
            // controller is built and the value of the coroutineScope becomes the result.
            return when (val decoded = CoreUtils.decodeAuthToken(params.authToken)) {
                is TokenDecodeSuccess -> {
                    val tokenInfo = decoded.value
                    // The logger tags come from the decoded token pair, second element first.
                    Logger3.setTags(tokenInfo.second as String, tokenInfo.first as String)
                    val traceId = Random.nextInt()
                    TraceUtils.beginAsync(traceId, "metaController.init")
                    // Receives meetingClient, which may be null, along with the event emitter and
                    // scope.
                    _metaController = MetaController(tokenInfo, params, eventEmitter, meetingClient, HostController(21), scope)
                    TraceUtils.endAsync(traceId, "metaController.init")
                    coroutineScope(CoreInitTask(params, this))
                }
                is TokenDecodeFailure -> {
                    logError("Controller.init::authToken decode failed::" + decoded.message)
                    InvalidTokenError(1000, "Invalid auth token")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * The same guard and mutex as initMeetingWithLock, but with no roomStateFlow check and no
     * callbacks. Any Exception from initCore is logged and returned as GenericMeetingError rather
     * than thrown, and no state events are emitted.
     */
    suspend fun initForSwitch(info: MeetingInitInfo): MeetingError? {
        val holder = lock
        val ownerHash = coroutineContext.hashCode()
        val currentOwner = holder.owner
        // The mutex is not reentrant: a nested acquisition from the same coroutine would hang.
        if (currentOwner != null && currentOwner == ownerHash) {
            val error = IllegalStateException(
                "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls."
            )
            Logger3.error(
                "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.",
                error
            )
            throw error
        }
        holder.owner = ownerHash
        try {
            // The withLock block's value, either initCore's error or the generic one, is what this
            // method returns.
            return holder.mutex.withLock {
                try {
                    baseUrl = info.baseUrl
                    val params = MeetingInitParams(
                        info.authToken.trim(),
                        MeetingMediaConfig(info.audioEnabled, info.videoEnabled),
                        info.baseUrl
                    )
                    val error = initCore(params)
                    if (error == null) {
                        // Only a successful init marks the room as initialised.
                        roomStateFlow.value = true
                    }
                    error
                } catch (e: Exception) {
                    Logger3.error("Controller::initForSwitch::failed", e)
                    GenericMeetingError()
                }
            }
        } finally {
            holder.owner = null
        }
    }

    /**
     * Emits Initializing, then runs initCore. Success sets roomStateFlow and emits Initialized,
     * but only when a client is set. Failure or an exception emits InitFailed. The callbacks are
     * launched on a fresh MainScope, so they run on the main thread after this method has already
     * returned.
     */
    suspend fun initAndReport(
        params: MeetingInitParams,
        onSuccess: (() -> Unit)?,
        onFailure: ((MeetingError) -> Unit)?
    ) {
        val emitter = eventEmitter
        emitter.emit(MeetingStateEvent.Initializing)
        try {
            val error = initCore(params)
            if (error == null) {
                roomStateFlow.value = true
                Logger3.info("Controller.init::completed")
                // For example, an init through the DefaultInitMode overload with no client set
                // still calls onSuccess, but emits no InitializedEvent.
                if (meetingClient != null) {
                    emitter.emit(InitializedEvent())
                }
                MainScope().launch(block = InitSuccessTask(onSuccess))
            } else {
                Logger3.info("Controller.init::failed")
                emitter.emit(InitFailedEvent())
                MainScope().launch(block = InitFailureTask(onFailure, error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger3.error("Controller::init::failed", e)
            emitter.emit(InitFailedEvent())
            MainScope().launch(block = InitErrorTask(onFailure))
        }
    }

    /**
     * Waits up to 5 seconds for SuspendTask(this, 4), then hands the join to the room node
     * controller with the caller's callbacks wrapped.
     */
    suspend fun joinRoomInternal(onSuccess: (() -> Unit)?, onFailure: ((MeetingError) -> Unit)?) {
        val traceId = Random.nextInt()
        TraceUtils.beginAsync(traceId, "joinRoomInternal")
        Logger3.info("Controller.joinRoom")
        val connectionTraceId = Random.nextInt()
        TraceUtils.beginAsync(connectionTraceId, "sockratesSocketServiceConnectionState.first")
        // withTimeoutOrNull cancels the block after 5000 ms and returns null. A block that itself
        // ends with null is treated the same way.
        val connected = withTimeoutOrNull(5000.milliseconds, SuspendTask(this, 4))
        // On a timeout, both the event and the callback get a ConnectionTimeoutError, and both
        // trace sections are closed before returning.
        if (connected == null) {
            eventEmitter.emit(JoinFailedEvent(ConnectionTimeoutError()))
            onFailure?.invoke(ConnectionTimeoutError())
            TraceUtils.endAsync(connectionTraceId, "sockratesSocketServiceConnectionState.first")
            TraceUtils.endAsync(traceId, "joinRoomInternal")
            return
        }
        TraceUtils.endAsync(connectionTraceId, "sockratesSocketServiceConnectionState.first")
        // Success and failure reach the caller only through these two wrappers.
        roomNodeController.joinRoom(RoomJoinedCallback(1, onSuccess, this), RoomJoinFailedCallback(4, onFailure))
        TraceUtils.endAsync(traceId, "joinRoomInternal")
        Logger3.info("Controller.joinRoom completed")
    }

    /**
     * Emits Leaving, leaves the room node, drops plugins and the transcript listener, then
     * disconnects and closes the socket. It then detaches the meta controller's session and
     * reconnection handler, emits Left, clears the peer cache and listeners, and resets the client
     * and roomStateFlow.
     */
    suspend fun leaveRoom() {
        Logger3.info("Controller.leaveRoom")
        chatController.cancelJobs()
        eventEmitter.emit(MeetingStateEvent.Leaving)
        roomNodeController.leaveRoom("leaveRoom")
        plugins.clear()
        // Removes the transcript listener that initMeetingSubmodules attached.
        val aiController = _aiController
        (aiController.socket as SfuSocket).off(SocketEvent.TRANSCRIPT.id, aiController.transcriptListener as SocketListener)
        // The socket is disconnected first, then closed.
        sockratesSocketService.disconnect()
        sockratesSocketService.close()
        val meta = metaController
        // The callbacks are cleared before the references are dropped, so the old session and
        // handler no longer point back into this meeting.
        meta.mediaSession?.onClosed = null
        meta.reconnectionHandler?.callback = null
        meta.mediaSession = null
        meta.reconnectionHandler = null
        eventEmitter.emit(MeetingStateEvent.Left)
        val peerCache = participantController.peerCache
        // The peer cache pairs a map with its ReentrantLock. Holding the lock during clear keeps
        // this step from interleaving with any other code that takes the same lock.
        val cacheLock = peerCache.second as ReentrantLock
        cacheLock.lock()
        try {
            (peerCache.first as HashMap<*, *>).clear()
        } finally {
            cacheLock.unlock()
        }
        // Runs after Left is emitted, so listeners still get the Left event.
        cleanup()
        withContext(Dispatchers.Main, ControllerMainTask(this, 2))
        // These are reset last, so initMeetingWithLock accepts a new init only after the teardown
        // has finished.
        meetingClient = null
        roomStateFlow.value = false
        Logger3.info("Controller.leaveRoom completed")
        Logger3.flush()
    }

    /**
     * Same teardown as leaveRoom, but with no Leaving or Left events and no cleanup. Controller
     * listeners stay on the old controllers, and the next initMeetingSubmodules moves them to the
     * new ones through takeListenersFrom.
     */
    suspend fun leaveRoomForSwitch() {
        Logger3.info("Controller::leaveRoomForSwitch")
        chatController.cancelJobs()
        // The reason string passed here is roomSwitch rather than leaveRoom.
        roomNodeController.leaveRoom("roomSwitch")
        plugins.clear()
        val aiController = _aiController
        (aiController.socket as SfuSocket).off(SocketEvent.TRANSCRIPT.id, aiController.transcriptListener as SocketListener)
        sockratesSocketService.disconnect()
        sockratesSocketService.close()
        val meta = metaController
        meta.mediaSession?.onClosed = null
        meta.reconnectionHandler?.callback = null
        meta.mediaSession = null
        meta.reconnectionHandler = null
        val peerCache = participantController.peerCache
        val cacheLock = peerCache.second as ReentrantLock
        cacheLock.lock()
        try {
            (peerCache.first as HashMap<*, *>).clear()
        } finally {
            cacheLock.unlock()
        }
        // Uses a different main-thread task index from leaveRoom.
        withContext(Dispatchers.Main, ControllerMainTask(this, 3))
        meetingClient = null
        roomStateFlow.value = false
        Logger3.info("Controller::leaveRoomForSwitch completed")
    }

    /**
     * Full teardown. It is the only path that disposes the device media manager and shuts down the
     * event emitter. The socket is disconnected but not closed. Any Exception is reported as
     * GenericMeetingError through onFailure, and the log is flushed either way.
     */
    suspend fun release(onReleased: (() -> Unit)?, onFailure: ((MeetingError) -> Unit)?) {
        try {
            chatController.cancelJobs()
            roomNodeController.leaveRoom("release")
            // Only release disposes the device's media manager. The leave paths leave it running.
            meetingInfo.mediaManager.dispose()
            plugins.clear()
            val aiController = _aiController
            (aiController.socket as SfuSocket).off(SocketEvent.TRANSCRIPT.id, aiController.transcriptListener as SocketListener)
            sockratesSocketService.disconnect()
            // The emitter's scope is cancelled and its listener and pending-event lists are
            // cleared, so it emits no further events to those listeners.
            val emitter = eventEmitter
            (emitter.scope as CoroutineScope).cancel()
            (emitter.listeners as ArrayList<*>).clear()
            (emitter.pendingEvents as ArrayList<*>).clear()
            cleanup()
            meetingClient = null
            roomStateFlow.value = false
            // Runs a main-thread task before the callback.
            withContext(Dispatchers.Main, ControllerMainTask(this, 4))
            // Called directly in the caller's coroutine, after the main-thread task has returned,
            // not launched on MainScope.
            onReleased?.invoke()
        } catch (e: Exception) {
            Logger3.error("Controller::release::failed", e)
            // onFailure receives a GenericMeetingError instead of the exception.
            onFailure?.invoke(GenericMeetingError())
        } finally {
            // The log is flushed on both success and failure.
            Logger3.flush()
        }
    }
}
