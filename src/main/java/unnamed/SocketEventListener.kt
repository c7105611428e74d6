package unnamed

/** Receives the room socket's events: the message id, the event id and the payload. */
fun interface SocketEventListener {
    fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?)
}
