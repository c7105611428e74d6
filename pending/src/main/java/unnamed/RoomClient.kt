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
val MediaRoomController.lock: java.util.concurrent.locks.ReentrantLock
    get() = partLock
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
val MediaRoomController.roomProvider: ControllerPropertyGetter<Any?>
    get() = partRoomProvider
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
