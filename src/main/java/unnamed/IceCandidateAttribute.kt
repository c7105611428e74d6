package unnamed

/** The name the Kotlin SDP parser (PeerTransport) gives to the SDP a=candidate model. */
typealias IceCandidateAttribute = Candidate
