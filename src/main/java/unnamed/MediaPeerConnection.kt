package unnamed

/** The name the transport's close step gives to the handler's peer connection. */
typealias MediaPeerConnection = PeerConnectionWrapper
