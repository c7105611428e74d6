package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * One suspend body, picked by [kind]: 10 the waitlist's updates, as a flow body over the room
 * socket (a peer that leaves is removed from the waitlist); 14 a peer-joined broadcast of the media
 * room, decoded here: the peer joins the participants, its producers are recorded on it and
 * consumed; 15 a producer that a broadcast created: its peer's producers that have no consumer yet
 * are consumed.
 */
class StateMachineLambda private constructor(
    private val kind: Int,
    private val fetcher: SfuSocketHandler?,
    private val room: MediaRoomController?,
    private val arg: Any?,
) : suspend (Any?) -> Unit {

    constructor(fetcher: SfuSocketHandler, completion: Continuation<*>?, kind: Int) : this(kind, fetcher, null, null)

    constructor(room: MediaRoomController, arg: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, room, arg)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            10 -> emitWaitlistUpdates(receiver as FlowCollector<Any?>)
            14 -> onPeerJoined(arg as ByteArray?)
            else -> room!!.activatePeers(listOf((arg as ProducerInfo).peerId))
        }
    }

    private suspend fun emitWaitlistUpdates(collector: FlowCollector<Any?>) {
        val socket = fetcher!!.socket.socket
        val updates = Channel<WaitlistUpdate>(Channel.UNLIMITED)
        val event = SocketEventCode.PEER_LEAVE_BROADCAST.id
        val listener = SocketEventListener { _, _, payload ->
            val peerId = payload?.let { runCatching { PeerLeftBroadcastResponse.ADAPTER.decode(it).participantId }.getOrNull() }
            if (peerId != null) updates.trySend(WaitlistRemoved(peerId))
        }
        socket.on(event, listener)
        try {
            for (update in updates) collector.emit(update)
        } finally {
            socket.off(event, listener)
        }
    }

    private suspend fun onPeerJoined(payload: ByteArray?) {
        val room = room!!
        try {
            val peer = (PeerJoinBroadcastResponse.ADAPTER.decode(payload!!) as PeerJoinBroadcastResponse).participant ?: return
            val peerId = peer.peerId ?: return
            room.controller().onPeerJoined(CollectionUtil.toPeerItem(peer, null))
            for (state in (peer.producerStates as List<*>).filterIsInstance<ProducerState>()) {
                val kind = if (state.kind == ProducerKind.AUDIO) "audio" else "video"
                MediaRoomController.createConsumer(room, ProducerInfo(state.id, peerId, state.label ?: "", kind, state.paused, state.screenShare, state.mediaTag ?: ""))
            }
            room.activatePeers(listOf(peerId))
        } catch (e: Exception) {
            RtkLogger.logException("MediaRoomController: Error in peer joined broadcast", e)
        }
    }
}
