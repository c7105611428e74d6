/*
 * Initialises a meeting room and returns null on success, or a result object with a code and
 * message at the first failed step. It checks the domain, builds the API client and wires the
 * device manager. It then sets up the uncaught-exception handler and the logger's session details.
 * Participant details, meeting config and media setup are started concurrently. The participant
 * details response is turned into preset permissions and participant info, which are stored on the
 * meta controller. Then the socket controller is created and listened to, the room node connection
 * and the join run together, and broadcast, SFU and init-event wiring runs only after both
 * succeed.
 */
package unnamed

import android.app.Activity
import android.os.BatteryManager
import android.os.Build
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import realtimekit.org.webrtc.NetworkMonitor

/**
 * Because this runs in coroutineScope, the async jobs below are children. Any early return still
 * waits until the still-running children finish.
 */
suspend fun MeetingController2.initRoom(meetingInfo: MeetingInfo): InitResult? = coroutineScope {
    val controller = this@initRoom
    val socketService = controller.socketService
    val deviceManager = controller.deviceManager

    // Versioned base urls are replaced by the default domain
    val configuredDomain = meetingInfo.baseDomain
    // For example, "x.v2.y" and "x.v1" are replaced. "v1.x" is kept, because v1 is only checked at
    // the end.
    val baseDomain = if (configuredDomain.contains("v2") || configuredDomain.endsWith("v1")) {
        "dyte.io"
    } else {
        configuredDomain
    }
    // Only a blank configured domain reaches this, since the replacement domain is never blank.
    if (baseDomain.isBlank()) {
        SdkLogger.logError("Controller.init::invalid base domain::$baseDomain")
        return@coroutineScope ErrorResult(1002, "Invalid base url")
    }
    // Stored on the controller before the logger setup below reads it back as loggerApiClient.
    val apiClient = ApiClient(baseDomain, controller._metaController.authToken, controller._metaController.meetingId)
    controller._apiClient = apiClient

    val deviceRefresh = ControllerPropertyGetter<Any?>(controller, 7)
    val stateCallback = ControllerCallback(controller, 0)
    deviceManager.stateListener = MutableValueProperty(deviceManager, stateCallback)
    deviceManager.deviceListener = Listener(deviceManager, deviceRefresh)
    // The cast throws unless the device manager's context is an Activity.
    val activity = deviceManager.context as Activity
    deviceManager.cameraJob = Setter(activity, 0)
    deviceManager.audioJob = Setter(activity, 1)
    // Runs after the listeners and jobs above are assigned, so the refresh happens with them in
    // place.
    deviceManager.refreshDevices()

    // The current default handler is captured before the new one replaces it, and it is passed
    // into the wrapper.
    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(defaultUncaughtExceptionHandler))

    // Session details attached to every log entry
    val loggerApiClient = controller._apiClient
    val sessionMeta = controller._metaController
    val devices = deviceManager.refreshDevices()
    SdkLogger.apiClient = loggerApiClient
    SdkLogger.logHandler = PrintlnFunction.INSTANCE
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    val sdkInt = Build.VERSION.SDK_INT
    // requireNotNull throws if the context returns no BatteryManager.
    val batteryManager = requireNotNull(devices.context.getSystemService(BatteryManager::class.java))
    // The organization and project ids come later from the decoded token (RtkLogger.setTags).
    SdkLogger.sessionInfo = SessionInfo(
        meetingId = sessionMeta.meetingId,
        appId = sessionMeta.roomName,
        organizationId = null,
        correlationId = sessionMeta.peerId,
        sdkVersion = "3.2.0",
        publicIP = true,
        deviceInfo = "$model | $manufacturer | $sdkInt | battery ${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}",
        deviceType = "$manufacturer | $model",
        platform = "android",
        sdkName = "android-core",
        userName = null,
        projectId = null,
        privateIP = null,
        timeStamp = null
    )
    // Launched on the logger's own scope rather than this coroutineScope, so initialisation
    // neither waits for the upload nor fails with it.
    SdkLogger.scope.launch { SdkLogger.uploadPendingLogs() }

    // The three jobs run concurrently. Only participant details are awaited here; configJob and
    // mediaJob are handed to onParticipantInfoReady.
    val participantDetailsResult = async { apiClient.getParticipantDetails() }
    val configJob = async { apiClient.fetchMeetingConfig() }
    val mediaJob = async(Dispatchers.Default) { controller.initMedia(baseDomain) }
    controller.stateHolder = MeetingStateHolder(deviceManager)

    // A Success value is cast to ParticipantDetailsResponse. A Failure logs and returns without
    // touching the room data.
    val response = when (val result = participantDetailsResult.await()) {
        is Success<*> -> result.value as ParticipantDetailsResponse
        is Failure -> {
            val description = result.describe()
            val message = "Controller.init::Failed to get ParticipantInfo::$description"
            // Only the throwable- and exception-backed failures carry a cause, so those are logged
            // with it and the others as plain errors.
            val exception: Exception? = when (result) {
                is ThrowableFailure -> result.cause
                is ExceptionFailure -> result.cause
                else -> null
            }
            if (exception != null) {
                SdkLogger.logException(message, exception)
            } else {
                SdkLogger.logError(message)
            }
            val status: Int? = if (result is HttpFailure) result.status else null
            val unauthorized = HttpStatusCode.Unauthorized.value
            // Only HTTP 401 gives the unauthorised result. A failure with no status, or a status
            // such as 500, gives the generic init failure with the description.
            return@coroutineScope if (status == null || status != unauthorized) {
                InitFailedResult(1001, description)
            } else {
                UnauthorizedResult(1004, "Unauthorised participant. Please check the auth-token.")
            }
        }
    }

    val data = response.data
    // A response that arrived but is flagged unsuccessful uses a fixed message when error or its
    // message is null.
    if (!response.success) {
        val error = response.error
        return@coroutineScope InitFailedResult(1001, error?.message ?: "SDK initialization failed: /participant-details API request failed")
    }
    val room = data!!.room!!
    val meeting = room.meeting
    val preset = room.preset
    val media = preset.media
    // A null hidden flag counts as not hidden, so only the meeting type decides then.
    val isWebinar = preset.hidden == true || meeting.type == "WEBINAR" || meeting.type == "LIVESTREAM"

    // Without an explicit role, the stage permission follows the most permissive media permission
    val role = preset.role
    // A blank role or a name that is not a RoleType gives null, which triggers the derivation
    // below.
    var stagePermission: RoleType? = if (role != null && !role.isBlank()) {
        try {
            RoleType.valueOf(role)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
    if (stagePermission == null) {
        val videoStage = try {
            RoleType.valueOf(media.video.permission)
        } catch (e: Exception) {
            RoleType.NOT_ALLOWED
        }
        val audioStage = try {
            RoleType.valueOf(media.audio.permission)
        } catch (e: Exception) {
            RoleType.NOT_ALLOWED
        }
        val screenshareStage = try {
            RoleType.valueOf(media.screenshare.permission)
        } catch (e: Exception) {
            RoleType.NOT_ALLOWED
        }
        // ALLOWED on any media wins, then CAN_REQUEST. For example, video NOT_ALLOWED, audio
        // CAN_REQUEST and an unknown screenshare string (which becomes NOT_ALLOWED) give
        // CAN_REQUEST.
        stagePermission = if (videoStage == RoleType.ALLOWED || audioStage == RoleType.ALLOWED || screenshareStage == RoleType.ALLOWED) {
            RoleType.ALLOWED
        } else if (videoStage == RoleType.CAN_REQUEST || audioStage == RoleType.CAN_REQUEST || screenshareStage == RoleType.CAN_REQUEST) {
            RoleType.CAN_REQUEST
        } else {
            RoleType.NOT_ALLOWED
        }
    }
    // An unknown waiting room type falls back to NONE instead of failing.
    val waitingRoomType = try {
        WaitingRoomType.valueOf(preset.waitingRoomType)
    } catch (e: Exception) {
        WaitingRoomType.NONE
    }
    // A null livestream or spotlight flag becomes false.
    val selfPermissions = MiscellaneousPermissions(
        preset.canChangeParticipantPermissions,
        preset.acceptWaitingRequests,
        preset.canLivestream ?: false,
        waitingRoomType,
        preset.canSpotlight ?: false,
        isWebinar,
        stagePermission,
        preset.canEditDisplayName
    )
    val hostPermissions = HostPermissions(
        preset.canKick,
        preset.canMuteAudio,
        preset.canMuteVideo,
        preset.canPin,
        preset.canRecord,
        preset.canAccept,
        preset.canAcceptStage
    )
    val plugins = preset.plugins
    val pluginPermissions = PluginPermissions(plugins.canClose, plugins.canStart, plugins.config)
    val polls = preset.polls
    val pollPermissions = PollPermissions(polls.canCreate, polls.canVote, polls.canViewResults)

    val video = meeting.media.video
    // Unlike the stage derivation above, an unknown permission string here ends initialisation
    // with an error result.
    val videoPermission = try { RoleType.valueOf(media.video.permission) } catch (e: IllegalArgumentException) { return@coroutineScope InitFailedResult(1001, "SDK initialization failed: unknown media permission") }
    val quality = video.quality
    val frameRate = video.frameRate
    // An empty quality string defaults to "hd".
    val resolution = if (quality.isEmpty()) "hd" else quality
    val validFrameRate: Int? = if (frameRate > 0) frameRate else null
    // Positive rates are capped at 120, so 240 becomes 120 and 60 stays 60. A zero or negative
    // rate logs a warning and uses 30.
    val fps = if (validFrameRate != null) {
        if (validFrameRate > 120) 120 else validFrameRate
    } else {
        SdkLogger.logWarning("getVideoPermissionsFrom: invalid frameRate=$frameRate, falling back to 30")
        30
    }
    val videoPermissions = VideoPermissions(videoPermission, resolution, fps, video.simulcast)
    // The arguments are evaluated in order: video (already parsed above), then audio, then
    // screenshare. The first unknown string returns the init failure.
    val mediaPermissions = MediaPermissions(
        videoPermissions,
        try { RoleType.valueOf(media.audio.permission) } catch (e: IllegalArgumentException) { return@coroutineScope InitFailedResult(1001, "SDK initialization failed: unknown media permission") },
        try { RoleType.valueOf(media.screenshare.permission) } catch (e: IllegalArgumentException) { return@coroutineScope InitFailedResult(1001, "SDK initialization failed: unknown media permission") }
    )
    val chat = preset.chat
    val publicChat = chat.publicChat
    // canPin feeds both the host permissions and the chat permissions.
    val chatPermissions = ChatPermissions(publicChat.canSend, publicChat.canSendText, publicChat.canSendFiles, preset.canPin)
    val privateChatPermissions = PrivateChatPermissions(chat.privateChat)
    val transcriptionPermissions = TranscriptionPermissions(preset.transcriptionEnabled)
    val connectedMeetings = preset.connectedMeetings
    val connectedMeetingsPermissions = ConnectedMeetingsPermissions(connectedMeetings.canAlterConnectedMeetings, connectedMeetings.canSwitchConnectedMeetings, connectedMeetings.canSwitchToParentMeeting)
    // This is the same room.meeting object that was read above as meeting.
    val presetMeeting = room.meeting
    val permissions = PresetPermissions(
        selfPermissions,
        hostPermissions,
        pluginPermissions,
        pollPermissions,
        mediaPermissions,
        chatPermissions,
        privateChatPermissions,
        transcriptionPermissions,
        connectedMeetingsPermissions,
        presetMeeting
    )
    val viewType = ViewType.valueOf(preset.viewType)
    val maxVideoStreams = MaxVideoStreams(meeting.maxVideoStreams.mobile)
    val designTokens = room.ui.designTokens
    val designToken = DesignToken(designTokens.colors, designTokens.borderRadius, designTokens.theme)
    val meetingPreset = MeetingPreset(presetMeeting, room.name, viewType, maxVideoStreams, permissions, designToken)
    val participant = data.participant
    // A null participant name becomes an empty string.
    val participantInfo = ParticipantInfo(
        participant.id,
        participant.name ?: "",
        participant.picture,
        participant.clientSpecificId,
        participant.customParticipantId,
        meetingPreset
    )
    SdkLogger.logInfo("Controller.init::preset::$meetingPreset")

    // designToken and sessionId are stored here and read back at the end for the init event.
    controller._metaController.designToken = designToken
    controller._metaController.participantInfo = participantInfo
    controller._metaController.meetingInfo.sessionId = data.session.id!!

    // The host is the socket edge domain with "socket-edge." in front, so "example.com" becomes
    // "socket-edge.example.com".
    controller.socketController = SfuSocket(
        "socket-edge.${data.socketEdge.domain}",
        controller._metaController.meetingId,
        controller._metaController.authToken,
        controller._metaController.meetingInfo.orgId
    )

    // The service is marked disconnected before its socket listeners and connection callbacks are
    // attached.
    socketService.connected = false
    val controllerProvider = socketService.controllerProvider
    controllerProvider.controller.socketController.addListener(SocketEventListener(0, socketService))
    controllerProvider.controller.socketController.addListener(SocketEventListener(1, socketService))
    controllerProvider.controller.socketController.connectionListener = SocketStateCallback(socketService, 1 - 1)
    val connectionChange = SocketStateCallback(socketService, 1)
    val networkMonitor = NetworkMonitor.getInstance()
    // If the network observer cannot be registered, this is only logged and initialisation
    // continues.
    try {
        networkMonitor.addObserver(ConnectionChangeObserver(connectionChange))
    } catch (e: Exception) {
        SdkLogger.logException("Failed to set up connection change listener", e)
    }
    // A third socket listener is attached, bound to the controller rather than the socket service.
    controller.socketController.addListener(SocketEventListener(2, controller))

    // Connecting and joining run concurrently. When connecting fails, joinJob is cancelled before
    // the error is returned.
    val connectResult = async { controller.connectRoomNode() }
    val joinJob = async { controller.onParticipantInfoReady(participantInfo, mediaJob, configJob) }
    val error = connectResult.await()
    if (error != null) {
        joinJob.cancel()
        // Runs after joinJob is cancelled, so cleanup does not race a join that is still running.
        controller.cleanup()
        return@coroutineScope error
    }
    // Waits for the join to complete before any broadcast or SFU wiring below.
    joinJob.join()

    val broadcastMeta = controller.metaController
    val broadcastHandler = BroadcastHandler(
        controller._selfController,
        controller.controllerScope,
        controller.socketController,
        controller._roomNodeController
    )
    val peerJoinedBroadcast = broadcastHandler.selfController.selfParticipant.presetInfo.permissions.canBroadcastPeerJoined
    val socket = broadcastHandler.socketController
    val broadcastListener = broadcastHandler.listener
    // Plain and peer-targeted broadcast messages share one listener.
    socket.subscribe(SocketEvent.BROADCAST_MESSAGE.id, broadcastListener)
    socket.subscribe(SocketEvent.BROADCAST_TO_PEERS.id, broadcastListener)
    // The peer-joined broadcast is subscribed only when the self participant's preset permits it.
    if (peerJoinedBroadcast) {
        socket.subscribe(broadcastHandler.eventMapper.eventId(RoomNodeEvent.PEER_JOINED_BROADCAST), broadcastListener)
    }
    // Collected in the meta controller's scope, so collection outlives this function.
    broadcastHandler.messages.onEach { broadcastMeta.onBroadcastMessage(it) }.launchIn(broadcastMeta.scope)

    val sfuUtils = controller._sfuUtils
    val sfuMeta = controller.metaController
    sfuMeta.sfuUtils = sfuUtils
    sfuMeta.socketService = socketService
    // The SFU utilities and the socket service both send events to the meta controller, through
    // separate callback objects.
    sfuUtils.eventCallback = MetaCallback(1, sfuMeta)
    socketService.eventHandler = MetaHandler(19, sfuMeta)

    val initMeta = controller._metaController
    val authToken = initMeta.authToken
    val info = initMeta.meetingInfo
    // A missing session id or display name is sent as an empty string.
    val sessionId = info.sessionId ?: ""
    val displayName = info.displayName ?: ""
    val mode = initMeta.mode().name
    val initDesignToken = controller._metaController.designToken
    // Dispatched only after the connection and the join have both succeeded.
    controller.initEventDispatcher.dispatch(MeetingInitEvent(authToken, sessionId, displayName, mode, initDesignToken))
    controller.participantEvents().subscribe(ControllerCallback(controller, 1))
    // null signals success to the caller.
    null
}
