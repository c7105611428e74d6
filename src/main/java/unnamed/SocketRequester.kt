package unnamed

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
