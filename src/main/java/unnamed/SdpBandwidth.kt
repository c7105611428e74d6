package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP b= bandwidth model. */
typealias SdpBandwidth = Bandwidth
