package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=rid model. */
typealias RidAttribute = SctpMapEntry
