package unnamed

/** Emitted when the ICE connection state changes. */
data class IceConnectionStateChanged(val state: IceConnectionState)
