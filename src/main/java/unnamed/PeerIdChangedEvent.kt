package unnamed

/** Published when a reconnection gives the local peer a new id ([kind] 12). */
class PeerIdChangedEvent(val kind: Int, val oldPeerId: String?, val newPeerId: String) {
    override fun toString(): String = "PeerIdChangedEvent($kind, $oldPeerId -> $newPeerId)"
}
