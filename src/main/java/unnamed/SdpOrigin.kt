package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP o= origin model. */
typealias SdpOrigin = Origin
