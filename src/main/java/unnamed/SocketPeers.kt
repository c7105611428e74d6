package unnamed

/** The room's info of a peer the socket lists: its ids, name and picture; stage and preset unknown yet. */
fun SocketPeer.toPeerInfo(): PeerInfo =
    RoomPeerInfo(peerId ?: "", userId ?: "", displayName ?: "", null, customParticipantId, null, null, picture, false, null)
