package unnamed

/** Holder of the local peer's id on the room socket; a reconnection gives it a new one. */
interface PeerIdHolder {
    var peerId: String?
}
