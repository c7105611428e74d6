package unnamed

import kotlin.coroutines.Continuation

/**
 * What the participant [controller] does with the flows it follows, by [kind]: 0 drops a peer that
 * left the room and syncs the room's peers on any other room event; 1 computes the page again when
 * the stage order's head changes.
 */
class ParticipantControllerInit(
    val controller: ParticipantController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val (event, payload) = value as Pair<*, *>
                val left = if (event != SocketEventCode.PEER_LEAVE_BROADCAST.id) null else
                    runCatching { PeerLeftBroadcastResponse.ADAPTER.decode(payload as ByteArray).participantId }.getOrNull()
                if (left != null) controller.onPeerLeft(left) else ParticipantController.syncPeers(controller)
            }
            else -> controller.updatePage(false)
        }
    }
}
