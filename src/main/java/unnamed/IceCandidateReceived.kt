package unnamed

/** Emitted when the peer connection gathers a local ICE candidate. */
data class IceCandidateReceived(val candidate: MediaIceCandidate)
