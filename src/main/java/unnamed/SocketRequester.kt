package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the room's requests on the room socket [socket] (the room node's, when [events] are
 * given); the participant controller fetches the room's peers through it.
 */
class SocketRequester(val socket: SfuSocket, val events: Any? = null) {
    /** The room's other peers, empty when the socket gives no answer. */
    suspend fun fetchPeers(): List<SocketPeer> {
        val response = socket.request(SocketEventCode.GET_ROOM_PEERS_INFO.id, null) ?: return emptyList()
        return RoomPeersInfoResponse.ADAPTER.decode(response).peers
    }
}

/**
 * The room's peer events as the participant controller follows them (kind 3): each peer that
 * joins (JOIN_ROOM) or leaves (PEER_LEAVE_BROADCAST) on the requester's socket is emitted by its
 * event id while the flow is collected.
 */
fun SocketEventCoroutine(
    requester: SocketRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend FlowCollector<Any?>.() -> Unit = {
    val events = Channel<Int>(Channel.UNLIMITED)
    val listener = SocketEventListener { _, event, _ -> events.trySend(event) }
    val codes = listOf(SocketEventCode.JOIN_ROOM.id, SocketEventCode.PEER_LEAVE_BROADCAST.id)
    codes.forEach { requester.socket.on(it, listener) }
    try {
        for (event in events) emit(event)
    } finally {
        codes.forEach { requester.socket.off(it, listener) }
    }
}
