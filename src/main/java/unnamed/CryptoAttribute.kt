package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=crypto model. */
typealias CryptoAttribute = Extmap
