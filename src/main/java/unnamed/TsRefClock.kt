package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=ts-refclk model. */
typealias TsRefClock = RtcpRefClock
