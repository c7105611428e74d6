package unnamed

/**
 * Peers in stage order: each peer has an order value (indexByPeer) and [peers] keeps them sorted
 * by it.
 */
class OrderedPeers : Iterable<String> {
    val peers = ArrayList<String>()
    val indexByPeer = HashMap<String, Int>()

    /** The peer's place in [peers]. */
    fun positionOf(peerId: String): Int = peers.indexOf(peerId)

    /** Puts the peer at its order; returns its place, or -1 when its order did not change. */
    fun insert(order: Int, peerId: String): Int {
        if (indexByPeer[peerId] == order) return -1
        if (indexByPeer.containsKey(peerId)) peers.removeAt(positionOf(peerId))
        indexByPeer[peerId] = order
        var at = 0
        while (at < peers.size && indexByPeer.getValue(peers[at]) <= order) at++
        peers.add(at, peerId)
        return at
    }

    override fun iterator(): Iterator<String> = peers.toList().iterator()
}
