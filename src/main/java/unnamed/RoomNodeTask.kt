package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A task of the media room [room] by [kind], launched in its scope: 0 (at init) fetches the room's info, its start time. */
class RoomNodeTask(private val room: MediaRoomController, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            suspendCoroutineUninterceptedOrReturn<Any?> { MediaRoomController.fetchRoomInfo(room, it) }
        }
    }
}
