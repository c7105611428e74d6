package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=imageattr model. */
typealias ImageAttrs = ImageAttr
