package unnamed

/** A peer joined the room, by peer id. */
class PeerJoinedEvent(val peerId: String) : EventAction()
