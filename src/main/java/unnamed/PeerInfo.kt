package unnamed

/** Another name callers use for a room peer's info. */
typealias PeerInfo = RoomPeerInfo
