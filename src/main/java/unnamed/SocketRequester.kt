package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/** The name the meeting controller gives the room socket's request handler. */
typealias SocketRequester = SfuSocketHandler

/**
 * The room's peer events as the participant controller follows them (kind 3): each peer that
 * joins (JOIN_ROOM) or leaves (PEER_LEAVE_BROADCAST) on the requester's socket is emitted, its
 * event id with its payload, while the flow is collected.
 */
fun SocketEventCoroutine(
    requester: SfuSocketHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend FlowCollector<Any?>.() -> Unit = {
    val events = Channel<Pair<Int, ByteArray?>>(Channel.UNLIMITED)
    val listener = SocketEventListener { _, event, payload -> events.trySend(event to payload) }
    val codes = listOf(SocketEventCode.JOIN_ROOM.id, SocketEventCode.PEER_LEAVE_BROADCAST.id)
    codes.forEach { requester.socket.on(it, listener) }
    try {
        for (event in events) emit(event)
    } finally {
        codes.forEach { requester.socket.off(it, listener) }
    }
}
