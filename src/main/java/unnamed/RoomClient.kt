package unnamed

/** The name the join-completion steps give to the room controller. */
typealias RoomClient = MediaRoomController

/** The room controller as a scope (the participant controller's): its main scope's context. */
val MediaRoomController.coroutineContext: kotlin.coroutines.CoroutineContext
    get() = mainScope.coroutineContext

/** The room controller's log tag, as the join-completion steps print it. */
val MediaRoomController.tag: String
    get() = getTag()

// The room controller's own parts, as its steps in other files name them.
val MediaRoomController.joinLock: MutexHolder
    get() = partJoinLock
val MediaRoomController.lock: RoomLock
    get() = RoomLock(partLock, partJoinLock)
val MediaRoomController.teardownState: CloseCounter
    get() = partTeardownState
/** The pending teardown job (its value), or null. */
val MediaRoomController.teardownJob: ValueHolder2
    get() = partTeardownJob
val MediaRoomController.roomState: RoomStateProvider
    get() = partRoomState
val MediaRoomController.uiEvents: LockedTrackSet
    get() = partUiEvents
val MediaRoomController.producerManager: DeviceManager
    get() = partProducerManager
val MediaRoomController.mediaController: SfuController
    get() = partMediaController
val MediaRoomController.stateProvider: ControllerPropertyGetter<SelfController>
    get() = partStateProvider
/** The getter of the meeting's SFU client (the meeting controller's kind 6). */
@Suppress("UNCHECKED_CAST")
val MediaRoomController.roomProvider: ControllerPropertyGetter<RealtimeKitSfuClient>
    get() = partRoomProvider as ControllerPropertyGetter<RealtimeKitSfuClient>
var MediaRoomController.closing: Boolean
    get() = partClosing
    set(value) { partClosing = value }
var MediaRoomController.joining: Boolean
    get() = partJoining
    set(value) { partJoining = value }
/** Whether a join is in progress. */
val MediaRoomController.isJoining: Boolean
    get() = partJoining
var MediaRoomController.stageActive: Boolean
    get() = partStageActive
    set(value) { partStageActive = value }
/** The peers queued for the join (reset on each join). */
var MediaRoomController.pendingPeers: LinkedHashSet<String>
    get() = partPendingPeers
    set(value) { partPendingPeers = value }
/** How many transport-failure rejoins have run. */
var MediaRoomController.rejoinCount: Int
    get() = partRejoinCount
    set(value) { partRejoinCount = value }
fun MediaRoomController.addProducer(producer: ProducerInfo) = partAddProducer(producer)

// The join completion's steps (CompleteJoinRoom), under its names.
/** The stage calls run from now on. */
fun MediaRoomController.markStageActive() {
    partStageActive = true
}

/** Sets the closing flag, which lets onTransportReady run even while a join is in progress. */
fun MediaRoomController.markClosing() {
    partClosing = true
}

/** The participant controller. */
fun MediaRoomController.controller(): ParticipantController = partRtcProvider()

/** The SFU client, which holds the transports. */
fun MediaRoomController.transportManager(): SfuController = partMediaController

/** The joined peers. */
fun MediaRoomController.peerRegistry(): AppContext = rtkParticipants

suspend fun MediaRoomController.fetchStageInfo(cookie: Int) = getRoomStageStateTraced(cookie)

suspend fun MediaRoomController.fetchRoomUpdate(cookie: Int) = completeJoinRoomTraced(cookie)

suspend fun MediaRoomController.initMedia(cookie: Int) = shareMediaTracksTraced(cookie)

suspend fun MediaRoomController.syncRoomState(cookie: Int) = loadPollsTraced(cookie)

/** Hands the event to the emitter's listeners. */
fun LockedTrackSet.post(event: Any?) = publish(event)

/** Consumes the producers on the SFU client's receive transport. */
suspend fun MediaRoomController.consumeProducers(producers: List<ProducerInfo>) = partMediaController.consume(producers)

/**
 * The room controller's locks as its steps in other files take them: lock/unlock hold the teardown
 * lock (teardown job and state); holder and mutex are the join lock's, so a transport reconnect
 * and a join run one at a time.
 */
class RoomLock(private val teardown: java.util.concurrent.locks.ReentrantLock, private val join: MutexHolder) :
    java.util.concurrent.locks.Lock by teardown {
    var holder: Int?
        get() = join.ownerHash
        set(value) { join.ownerHash = value }
    val mutex: kotlinx.coroutines.sync.Mutex
        get() = join.mutex
}

/** Sets a recovered transport up again: producers on the send side, consumers on the receive side. */
suspend fun MediaRoomController.reconnectTransport(transport: PeerTransport) = onTransportReady(transport)

/** Joins the room's media again (transports made afresh) while holding the join lock. */
suspend fun MediaRoomController.joinRoomLocked() = partJoinLock.execute { joinMedia(rejoin = true) }

/** The meeting's media session, as the meeting controller behind these options made it. */
fun DeviceManager.mediaSession(): MediaSession = (videoUtils.target as MeetingController).mediaSession

/** Closes the session: its state becomes ClosedState and what was set to run on its close runs. */
fun MediaSession.close() {
    scope.state = ClosedState
    onClosed?.invoke()
}

/** The room's listeners (the meeting's controllers), as the join completion tells them that the room was joined. */
val MediaRoomController.roomListener: RoomJoinedListener
    get() = RoomJoinedListener { info ->
        partUiEvents.snapshot().filterIsInstance<RoomLifecycleCallbacks>().forEach { it.onRoomJoined(info.participants, info.stageStatus) }
    }

fun interface RoomJoinedListener {
    fun onRoomJoined(info: RoomJoinedInfo)
}

/** The room's peers at the join: each joins the participants as a peer that joined later would. */
fun ParticipantController.handleRoomJoined(peers: List<RemotePeer>) = peers.forEach { onPeerJoined(it) }

/** A peer left the room: it leaves the joined and hidden participants, and the page is computed again. */
fun ParticipantController.onPeerLeft(peerId: String) {
    participants.removeIf { it.peerId == peerId }
    hiddenParticipants.removeIf { it.peerId == peerId }
    updatePage(false)
}

/** The stage selection of the join-complete answer, as a selected-peers broadcast applies it. */
fun ParticipantController.updateSelectedPeers(peerIds: List<String>, order: List<String>?) = updateOrder(peerIds, order)

/** Computes the visible page of participants again and applies it. */
fun ParticipantController.refreshGridParticipants() = updatePage(false)
