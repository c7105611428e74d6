package unnamed

/**
 * The room-node client role of the controllers' event base: joins the room node with the self
 * peer (the meeting's peer id, [participantId] and the self's display name) in the meeting's room
 * over its socket; throws when the socket gives no answer. A rejoin sends the same request on the
 * reconnected socket.
 */
suspend fun LockedTrackSet.joinRoom(participantId: String, rejoin: Boolean) {
    val state = meta as MetaController
    val peer = PeerInfo(state.peerId, participantId, participantId, state.meetingInfo.displayName ?: "", null)
    val request = JoinRoomRequest(peer, state.roomUuid)
    roomSocket.request(SocketEvent.JOIN_ROOM.id, JoinRoomRequest.ADAPTER.encode(request))
        ?: throw Exception(if (rejoin) "Failed to rejoin room node" else "Failed to join room node")
}

/**
 * The room node's answer once the join completes: the room's joined peers with their producers,
 * its pinned and selected peers; throws when the socket gives no answer.
 */
suspend fun LockedTrackSet.completeJoinRoom(): JoinCompleteResponse {
    val payload = roomSocket.request(SocketEventCode.COMPLETE_JOIN_ROOM.id, null)
        ?: throw Exception("COMPLETE_JOIN_ROOM response is null")
    return PeerJoinCompleteResponse.DESCRIPTOR.decode(payload) as PeerJoinCompleteResponse
}
