package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=rtcp model. */
typealias RtcpAttribute = BundleGroup
