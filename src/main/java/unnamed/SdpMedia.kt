package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP m= media line model. */
typealias SdpMedia = MediaLine
