package unnamed

/** Emitted when the signaling state changes. */
data class SignalingStateEvent(val state: SignalingState)
