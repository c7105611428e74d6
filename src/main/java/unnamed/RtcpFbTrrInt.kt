package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=rtcp-fb trr-int model. */
typealias RtcpFbTrrInt = RtpMap
