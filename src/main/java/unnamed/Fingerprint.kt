package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=fingerprint model. */
typealias Fingerprint = IceOptions
