package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=ssrc-group model. */
typealias SsrcGroup = Msid
