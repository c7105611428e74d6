package unnamed

/**
 * A room-socket listener made by kind (the int-kind form of SocketEventListener): 2 feeds the
 * room's JOIN_ROOM and LEAVE_ROOM events, each as its event code and payload, into the producer
 * scope of the flow that registered it.
 */
class SocketEventListener2(val kind: Int, val service: SfuSocket, val scope: EventProducer) : SocketEventListener {
    override fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?) {
        when (kind) {
            2 -> scope.trySend(Pair(event, payload))
        }
    }
}
