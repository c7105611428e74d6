package unnamed

/** The name the transport's close step gives to the transport. */
typealias MediaTransport = PeerTransport
