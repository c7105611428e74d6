package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP t= timing model. */
typealias SdpTiming = Timing
