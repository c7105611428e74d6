package unnamed

/**
 * The room-node client role of the controllers' event base: joins the room node with the self
 * peer (the meeting's peer id and [participantId]) in the meeting's room over its socket; throws
 * when the socket gives no answer. A rejoin sends the same request on the reconnected socket.
 */
suspend fun LockedTrackSet.joinRoom(participantId: String, rejoin: Boolean) {
    val state = meta as MetaController
    val peer = PeerInfo(state.peerId, participantId, participantId, "", null)
    val request = JoinRoomRequest(peer, state.roomUuid)
    roomSocket.request(SocketEvent.JOIN_ROOM.id, JoinRoomRequest.ADAPTER.encode(request))
        ?: throw Exception(if (rejoin) "Failed to rejoin room node" else "Failed to join room node")
}
