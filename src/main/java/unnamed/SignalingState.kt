package unnamed

/** Signaling state of a peer connection. */
enum class SignalingState { Stable, HaveLocalOffer, HaveLocalPranswer, HaveRemoteOffer, HaveRemotePranswer, Closed }
