package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=group model. */
typealias GroupAttribute = Rid
