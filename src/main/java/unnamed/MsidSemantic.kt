package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=msid-semantic model. */
typealias MsidSemantic = MidAttribute
