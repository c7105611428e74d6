package unnamed

/** Receives the room socket's events: the message id, the event id and the payload. */
fun interface SocketEventListener {
    /** A payload that doesn't decode fails the call with an IOException. */
    @Throws(java.io.IOException::class)
    fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?)
}
