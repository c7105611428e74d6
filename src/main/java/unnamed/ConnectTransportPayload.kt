package unnamed

/** Transport event: the transport connects with this local description. */
class ConnectTransportPayload(@JvmField val description: SessionDescription)
