package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=simulcast model. */
typealias SimulcastAttribute = Simulcast
