package unnamed

// The names the handler's negotiation steps (SuspendStepLambda 16 and 17) give to the SFU's answer
// and to a send transceiver.
typealias NegotiationOffer = SessionDescription
typealias TransceiverInfo = Producer2

/** Applies the SFU's answer to the connection's local offer: sets it as the remote description. */
suspend fun PeerConnectionWrapper.applyOffer(answer: SessionDescription) =
    setRemoteDescription(SessionInfo2(answer.type.name.lowercase(), answer.sdp))
