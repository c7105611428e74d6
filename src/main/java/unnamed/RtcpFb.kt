package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=rtcp-fb model. */
typealias RtcpFb = Fmtp
