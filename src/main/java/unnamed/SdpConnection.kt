package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP c= connection model. */
typealias SdpConnection = Connection
