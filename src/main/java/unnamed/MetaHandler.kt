package unnamed

/** The meta controller [meta]'s socket handler by [kind]: 19, as the socket service's event handler, publishes each socket event (its code) on the meeting's events. */
class MetaHandler(private val kind: Int, private val meta: MetaController) : SocketEventListener {
    override fun onSocketEvent(messageId: String, event: Int, payload: ByteArray?) {
        if (kind == 19) meta.events.publish(event)
    }
}
