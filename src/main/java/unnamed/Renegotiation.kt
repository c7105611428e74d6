package unnamed

/**
 * A renegotiation that a closing producer leaves: the local [offer] to send to the server, and the
 * [callback] that applies the server's answer to the send transport.
 */
class Renegotiation(private val offer: SessionDescription, private val callback: suspend (SessionDescription) -> Any?) {
    fun offer(): SessionDescription = offer

    fun callback(): suspend (SessionDescription) -> Any? = callback
}

/** A producer's close, as the SFU client waits for it: the reason, and the renegotiation when the handler stopped sending. */
class ProducerClosedEvent(@JvmField val reason: String?, @JvmField val renegotiation: Renegotiation?)
