package unnamed

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the list of connected meetings and notifies listeners when it changes.
 */
class ConnectedMeetingsController(
    val socketService: SocketService,
    val scope: CoroutineScope,
    meetingId: String,
    val switchMeetingHandler: (suspend (String, String) -> ConnectionError?)?
) : LockedTrackSet(7) {

    val meetingsLock = ReentrantLock()
    var connectedRooms: List<ConnectedMeeting> = emptyList()
    @Volatile var refreshJob: Job? = null

    /** Notifies listeners that the connected meetings changed. */
    fun publishUpdate() {
        // The empty block only waits for any other thread that holds meetingsLock to release it.
        meetingsLock.withLock {
        }
        // Published after the lock is released, so listeners do not run inside an update.
        publish(UpdateEvent(1))
    }

    /** Update the internal connected rooms list by removing rooms with ids in the given list */
    fun handleRoomsDeleted(ids: ArrayList<String>) {
        Logger.logDebug("ConnectedMeetingsController::handleConnectedRoomsDeleted ids=$ids")
        meetingsLock.withLock {
            // An id missing from the list leaves it unchanged, but an update is still published.
            val updatedRooms = connectedRooms.filter { it.id !in ids }
            connectedRooms = updatedRooms
        }
        publishUpdate()
    }

    /**
     * Replace the internal connected rooms list with the given rooms.
     */
    fun handleRoomsDump(currentRoom: RoomInfo?, list: List<RoomInfo>) {
        Logger.logDebug("ConnectedMeetingsController::handleConnectedRoomsDump")
        meetingsLock.withLock {
            val current = currentRoom?.toConnectedMeeting()
            // The whole list is replaced, so rooms absent from the dump are dropped.
            connectedRooms = listOfNotNull(current) + list.map { it.toConnectedMeeting() }
        }
        publishUpdate()
    }

    /**
     * Merge the given rooms into the internal connected rooms list.
     * Rooms without an id are skipped; a room without a title keeps the existing title.
     */
    fun handleRoomsUpdated(list: ArrayList<RoomInfo>) {
        Logger.logDebug("ConnectedMeetingsController::handleConnectedRoomsUpdated")
        meetingsLock.withLock {
            // toMutableMap keeps insertion order, so existing rooms keep their position and new
            // ones are appended, and a duplicate id keeps the last room.
            val existingMap = connectedRooms.associateBy { it.id }.toMutableMap()
            for (room in list) {
                val id = room.id ?: continue
                val existing = existingMap[id]
                // A room with the existing title "A" and a null incoming title stays "A", and a
                // new room with no title gets "".
                val title = room.title ?: existing?.title ?: ""
                // Peers never come from the update: existing rooms keep theirs and new rooms start
                // empty.
                val peers = existing?.participants ?: emptyList<Any>()
                existingMap[id] = ConnectedMeeting(id, title, peers)
            }
            connectedRooms = existingMap.values.toList()
        }
        publishUpdate()
    }

    /**
     * Cancels any pending refresh and starts a new one.
     */
    fun handleMovedPeer(meetingId: String, customParticipantId: String) {
        Logger.logDebug("ConnectedMeetingsController::handleMovedPeer meetingId=$meetingId, customParticipantId=$customParticipantId")
        val prev = this.refreshJob
        // Cancelling the previous refresh collapses rapid moves into a single dump request, if
        // that request has not yet been sent.
        prev?.cancel(null)
        this.refreshJob = this.scope.launch {
            refetchAfterMovedPeer(this@ConnectedMeetingsController)(this)
        }
    }

    /**
     * Handle a transfer peer request by switching to the specified meeting,
     * if a switch handler is configured.
     */
    fun handleTransferPeer(meetingId: String, customParticipantId: String) {
        Logger.logInfo("ConnectedMeetingsController::handleTransferPeer - received request to switch meetings")
        val handler = switchMeetingHandler
        if (handler == null) {
            Logger.logError("ConnectedMeetingsController::handleTransferPeer - no switchMeetingHandler configured, cannot switch meeting")
            return
        }
        // One update is published before the switch starts and another after it finishes.
        publish(UpdateEvent(1))
        Logger.logInfo("ConnectedMeetingsController::handleTransferPeer - honoring request, going to $meetingId")
        scope.launch {
            switchMeeting(meetingId, customParticipantId, handler)
        }
    }

    /** Request a dump of all connected rooms. */
    suspend fun requestConnectedRoomsDump() {
        Logger.logDebug("ConnectedMeetingsController::requestConnectedRoomsDump")
        // The dump request carries an empty payload.
        socketService.send(ApiCommand.GET_CONNECTED_ROOMS_DUMP.code, ByteArray(0))
    }

    /** Switches to [meetingId] through [handler] (the meeting controller's switch); a missing id is empty. */
    @JvmName("switchMeetingTo")
    suspend fun switchMeeting(meetingId: String?, customParticipantId: String?, handler: JoinCallback) =
        switchMeeting(meetingId.orEmpty(), customParticipantId.orEmpty(), handler)

    private suspend fun switchMeeting(meetingId: String, customParticipantId: String, handler: suspend (String, String) -> ConnectionError?) {
        // A returned error is only logged, and the follow-up update is published either way.
        val result = handler.invoke(meetingId, customParticipantId)
        Logger.logInfo("ConnectedMeetingsController::switchMeeting - switch to $meetingId completed, error=$result")
        publish(UpdateEvent(1))
    }
}
