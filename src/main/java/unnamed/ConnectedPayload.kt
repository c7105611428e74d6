package unnamed

/** Transport event: the transport needs negotiating; [request] is the offer to answer. */
class ConnectedPayload(@JvmField val request: SessionDescription)
