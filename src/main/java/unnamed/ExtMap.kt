package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=extmap model. */
typealias ExtMap = RtcpFeedback
