// Stand-in for the meeting service's room socket and SFU signalling (part of the meeting-service
// stand-in, test scope): the websocket at /ws?roomName=&peerId=&authToken= carrying SockratesMessage
// frames. Each request is answered under its own event code and message id, from the request and
// the room's state; joins, leaves and producer changes go to the other peers of the room under the
// room node's broadcast event ids.
package meetingservice

import io.ktor.http.Parameters
import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.util.UUID
import okio.ByteString
import okio.ByteString.Companion.toByteString
import unnamed.ConsumePeerRequest
import unnamed.ConsumePeerResponse
import unnamed.ConsumePeersRequest
import unnamed.ConsumerCloseRequest
import unnamed.CreateTransportResponse
import unnamed.JoinRoomRequest
import unnamed.PeerJoinBroadcastResponse
import unnamed.PeerJoinCompleteResponse
import unnamed.PeerLeftBroadcastResponse
import unnamed.PeerProducerCloseBroadcastResponse
import unnamed.ProducerCreateRequest
import unnamed.ProducerIdToConsumerMap
import unnamed.ProducerKind
import unnamed.ProducerState
import unnamed.RoomParticipants
import unnamed.RoomPeersInfoResponse
import unnamed.SfuSessionDescription
import unnamed.SocketEventCode
import unnamed.SocketEventCode.*
import unnamed.SocketPeer
import unnamed.SockratesMessage
import unnamed.TransportRole

class RoomSocket(private val service: MeetingService) {
    /** A message for another peer, sent once the state is updated. */
    private class Note(val to: Peer, val event: SocketEventCode, val payload: ByteArray)

    suspend fun serve(session: DefaultWebSocketSession, params: Parameters) {
        if (params["authToken"].isNullOrBlank()) return session.close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "no auth token"))
        val room = service.room(params["roomName"] ?: "")
        val peer = Peer(params["peerId"] ?: UUID.randomUUID().toString(), session)
        val notes = ArrayList<Note>()
        synchronized(service) {
            // A client that reconnects under a new peer id names the one it replaces.
            listOfNotNull(params["previousPeerId"], peer.id).forEach { old -> room.peers[old]?.let { leave(room, it, notes); room.peers.remove(old) } }
            room.peers[peer.id] = peer
        }
        send(notes)
        try {
            for (frame in session.incoming) {
                if (frame is Frame.Text && frame.readText() == "2") session.send(Frame.Text("3"))
                if (frame !is Frame.Binary) continue
                val message = SockratesMessage.ADAPTER.decode(frame.readBytes())
                if (message.event in service.unanswered) continue
                val out = ArrayList<Note>()
                val reply = synchronized(service) { handle(room, peer, message.event, message.payload?.toByteArray(), out) }
                session.send(Frame.Binary(true, SockratesMessage.ADAPTER.encode(SockratesMessage(message.event, message.messageId, reply.toByteString(), null))))
                send(out)
            }
        } finally {
            val out = ArrayList<Note>()
            synchronized(service) {
                if (room.peers[peer.id] === peer) {
                    leave(room, peer, out)
                    room.peers.remove(peer.id)
                }
            }
            send(out)
        }
    }

    private suspend fun send(notes: List<Note>) {
        for (note in notes) {
            val message = SockratesMessage(note.event.id, randomId(10), note.payload.toByteString(), null)
            runCatching { note.to.session.send(Frame.Binary(true, SockratesMessage.ADAPTER.encode(message))) }
        }
    }

    private fun others(room: Room, peer: Peer) = room.joinedPeers().filter { it !== peer }

    private fun tell(room: Room, peer: Peer, event: SocketEventCode, payload: ByteArray, out: MutableList<Note>) =
        others(room, peer).forEach { out += Note(it, event, payload) }

    private fun producerState(producer: Producer) = ProducerState(producer.id, producer.kind, if (producer.kind == "video") ProducerKind.VIDEO else ProducerKind.AUDIO,
        producer.paused, producer.screenShare, if (producer.screenShare) "screenshare" else producer.kind, ByteString.EMPTY)

    private fun state(producer: Producer) = PeerProducerCloseBroadcastResponse(producer.peerId, producerState(producer), ByteString.EMPTY).encode()

    /** A peer as the room node lists it: its id, name and user id, and the states of its producers. */
    private fun participant(peer: Peer) = RoomParticipants(
        peer.id, ArrayList(peer.producers.values.map { producerState(it) }),
        peer.info?.displayName, peer.info?.userId ?: peer.id, null, ByteString.EMPTY,
    )

    private fun description(role: TransportRole, type: String, sdp: String) = SfuSessionDescription(role, type, sdp, ByteString.EMPTY)

    /** The reply to one request of [peer]; what the other peers are to hear goes to [out]. */
    private fun handle(room: Room, peer: Peer, event: Int, payload: ByteArray?, out: MutableList<Note>): ByteArray {
        val fields = WireFields(payload)
        return when (SocketEventCode.values().firstOrNull { it.id == event }) {
            JOIN_ROOM -> {
                val request = JoinRoomRequest.ADAPTER.decode(payload ?: ByteArray(0)) as JoinRoomRequest
                val info = request.peer ?: SocketPeer(peer.id, peer.id, null, null, null, ByteString.EMPTY)
                peer.info = info
                // JoinRoomResponse: 1 the peer as the room holds it, 2 the room's uuid. Others hear JOIN_ROOM
                // with the peer, and the room node's peer-joined broadcast.
                if (!peer.joined) {
                    tell(room, peer, JOIN_ROOM, wireMessage(info.encode()), out)
                    tell(room, peer, PEER_JOINED_BROADCAST, PeerJoinBroadcastResponse(participant(peer), ByteString.EMPTY).encode(), out)
                }
                peer.joined = true
                wireMessage(info.encode(), room.uuid)
            }
            LEAVE_ROOM -> {
                leave(room, peer, out)
                wireMessage()
            }
            // GetRoomInfoResponse: 1 the room (1 uuid, 2 name, 3 created at, in seconds).
            GET_ROOM_INFO -> wireMessage(wireMessage(room.uuid, room.name, room.createdAt))
            GET_ROOM_PEERS_INFO -> RoomPeersInfoResponse(ArrayList(others(room, peer).mapNotNull { it.info }), ByteString.EMPTY).encode()
            // The room's other joined peers with their producers; nothing pinned or selected.
            COMPLETE_JOIN_ROOM -> PeerJoinCompleteResponse(null, ArrayList(others(room, peer).map { participant(it) }), null, 0, ByteString.EMPTY).encode()
            CREATE_WEBRTC_TRANSPORT -> {
                val offer = fields.description()
                val consuming = offer?.target == TransportRole.SUBSCRIBER || (offer == null && fields.flag)
                val transport = Transport(UUID.randomUUID().toString(), consuming, SfuEndpoint(UUID.randomUUID().toString(), service.port))
                peer.transports[transport.id] = transport
                transport.clientSdp = offer?.sdp
                val answer = offer?.let { description(it.target ?: TransportRole.PUBLISHER, "answer", transport.endpoint.answer(it.sdp)) }
                // A consuming transport is told the producers already in the room.
                val producers = if (consuming) others(room, peer).flatMap { it.producers.keys } else emptyList()
                CreateTransportResponse(transport.id, answer, false, ArrayList(producers), ByteString.EMPTY).encode()
            }
            PRODUCE -> {
                val request = ProducerCreateRequest.ADAPTER.decode(payload ?: ByteArray(0)) as ProducerCreateRequest
                val transport = peer.transports[request.producingTransportId] ?: peer.transports.values.firstOrNull { !it.consuming }
                val offer = request.description?.sdp
                val kind = request.kind.lowercase().let { if (it.isEmpty()) request.mimeType?.substringBefore('/')?.lowercase() ?: "audio" else it }
                val producer = Producer(UUID.randomUUID().toString(), peer.id, kind, request.paused, request.screenShare, offer ?: transport?.clientSdp, request.msid)
                peer.producers[producer.id] = producer
                tell(room, peer, PEER_PRODUCER_CREATE_BROADCAST, state(producer), out)
                // ProducerResponse: 1 the producer's id, 2 the answer to the offer that carries it.
                val answer = if (offer != null && transport != null) {
                    transport.clientSdp = offer
                    description(TransportRole.PUBLISHER, "answer", transport.endpoint.answer(offer)).encode()
                } else null
                wireMessage(producer.id, answer)
            }
            CONSUME -> consume(room, peer, ConsumePeersRequest.ADAPTER.decode(payload ?: ByteArray(0)) as ConsumePeersRequest)
            TOGGLE_PRODUCER -> {
                val producer = peer.producers[fields.idIn(peer.producers.keys)] ?: return wireMessage()
                producer.paused = fields.flag
                tell(room, peer, PEER_PRODUCER_TOGGLE_BROADCAST, state(producer), out)
                state(producer)
            }
            TOGGLE_CONSUMER -> {
                val consumer = peer.consumers[fields.idIn(peer.consumers.keys)] ?: return wireMessage()
                consumer.paused = fields.flag
                wireMessage(consumer.id, consumer.paused)
            }
            CLOSE_PRODUCER -> {
                val producer = peer.producers[fields.idIn(peer.producers.keys)] ?: return wireMessage()
                closeProducer(room, peer, producer, out)
                // CloseProducerResponse: 1 the answer to the offer that no longer carries the producer.
                val offer = fields.description()
                val transport = peer.transports.values.firstOrNull { !it.consuming }
                wireMessage(if (offer != null && transport != null) description(TransportRole.PUBLISHER, "answer", transport.endpoint.answer(offer.sdp)).encode() else null)
            }
            CLOSE_CONSUMER -> {
                val request = ConsumerCloseRequest.ADAPTER.decode(payload ?: ByteArray(0)) as ConsumerCloseRequest
                closeConsumers(peer, request.consumerIds.map { it as String })?.encode() ?: wireMessage()
            }
            RENEGOTIATE_SESSION_DESCRIPTION -> {
                val sent = fields.description() ?: return wireMessage()
                val transport = peer.transports[fields.idIn(peer.transports.keys)]
                    ?: peer.transports.values.firstOrNull { it.consuming == (sent.target == TransportRole.SUBSCRIBER) } ?: return wireMessage()
                transport.clientSdp = sent.sdp
                // An offer (a send transport that changed) is answered; an answer to the SFU's offer is only kept.
                if (sent.type == "offer") wireMessage(description(sent.target ?: TransportRole.PUBLISHER, "answer", transport.endpoint.answer(sent.sdp)).encode()) else wireMessage()
            }
            AUDIO_ACTIVITY, BROADCAST_MESSAGE, BROADCAST_TO_PEERS -> {
                tell(room, peer, SocketEventCode.values().first { it.id == event }, payload ?: ByteArray(0), out)
                wireMessage()
            }
            else -> wireMessage()
        }
    }

    /** Consumers on [peer]'s consuming transport for the producers asked for, and the SFU's offer that adds them. */
    private fun consume(room: Room, peer: Peer, request: ConsumePeersRequest): ByteArray {
        val transport = peer.transports[request.consumingTransportId] ?: peer.transports.values.firstOrNull { it.consuming }
            ?: return ConsumePeerResponse(false, ProducerIdToConsumerMap(LinkedHashMap<String, String>(), ByteString.EMPTY), null, ByteString.EMPTY).encode()
        val ids = LinkedHashMap<String, String>()
        val added = ArrayList<Pair<Consumer, Producer>>()
        for (each in request.requests) {
            each as ConsumePeerRequest
            val producers = room.peers[each.producingPeerId]?.producers?.values.orEmpty()
                .filter { each.producerId == null || it.id == each.producerId }
            for (producer in producers) {
                if (peer.consumers.values.any { it.producerId == producer.id }) continue
                val consumer = Consumer(UUID.randomUUID().toString(), producer.id, transport.id, "${transport.endpoint.sections.size + added.size}", each.paused ?: false)
                peer.consumers[consumer.id] = consumer
                ids[producer.id] = consumer.id
                if (producer.offerSdp != null) added += consumer to producer
            }
        }
        val offer = if (added.isEmpty()) null else description(TransportRole.SUBSCRIBER, "offer", transport.endpoint.offer(added, emptyList()))
        return ConsumePeerResponse(true, ProducerIdToConsumerMap(ids, ByteString.EMPTY), offer, ByteString.EMPTY).encode()
    }

    /** Removes [ids] of [peer]'s consumers; the SFU's offer that turns their sections off, when it had any. */
    private fun closeConsumers(peer: Peer, ids: Collection<String>): SfuSessionDescription? {
        val closed = ids.mapNotNull { peer.consumers.remove(it) }
        val transport = closed.firstOrNull()?.let { peer.transports[it.transportId] } ?: return null
        return description(TransportRole.SUBSCRIBER, "offer", transport.endpoint.offer(emptyList(), closed.map { it.mid }))
    }

    private fun closeProducer(room: Room, peer: Peer, producer: Producer, out: MutableList<Note>) {
        peer.producers.remove(producer.id)
        tell(room, peer, PEER_PRODUCER_CLOSE_BROADCAST, state(producer), out)
        // Each consumer of the producer closes with it; its peer hears CLOSE_CONSUMER with the SFU's new offer.
        for (other in room.peers.values) {
            val ids = other.consumers.values.filter { it.producerId == producer.id }.map { it.id }
            if (ids.isEmpty()) continue
            val transportId = other.consumers.getValue(ids.first()).transportId
            val offer = closeConsumers(other, ids)
            out += Note(other, CLOSE_CONSUMER, ConsumerCloseRequest(ids, offer, transportId, ByteString.EMPTY).encode())
        }
    }

    /** [peer] leaves the room: its producers and consumers close and, when it had joined, the others hear the peer-left broadcast. */
    private fun leave(room: Room, peer: Peer, out: MutableList<Note>) {
        peer.producers.values.toList().forEach { closeProducer(room, peer, it, out) }
        peer.consumers.clear()
        peer.transports.clear()
        if (peer.joined) {
            peer.joined = false
            tell(room, peer, PEER_LEAVE_BROADCAST, PeerLeftBroadcastResponse(peer.id).encode(), out)
        }
    }
}
