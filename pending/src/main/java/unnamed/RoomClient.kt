package unnamed

/** The name the join-completion steps give to the room controller. */
typealias RoomClient = MediaRoomController

/** The room controller as a scope (the participant controller's): its main scope's context. */
val MediaRoomController.coroutineContext: kotlin.coroutines.CoroutineContext
    get() = mainScope.coroutineContext

/** The room controller's log tag, as the join-completion steps print it. */
val MediaRoomController.tag: String
    get() = getTag()
