package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to an SDP attribute line that no pattern matches, kept verbatim. */
typealias InvalidLine = UnknownAttribute
