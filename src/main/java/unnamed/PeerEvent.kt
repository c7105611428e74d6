package unnamed

/** Another name callers use for the room socket's event codes (the peer broadcasts among them). */
typealias PeerEvent = SocketEventCode
