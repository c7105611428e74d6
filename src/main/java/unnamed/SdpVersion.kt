package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP v= version model. */
typealias SdpVersion = Version
