package unnamed

/** A room-socket event published to the socket controller's listeners; [kind] 22: reconnecting. */
class TransportEvent(val kind: Int) {
    override fun toString(): String = "TransportEvent($kind)"
}
