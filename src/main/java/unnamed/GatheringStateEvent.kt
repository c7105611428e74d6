package unnamed

/** Emitted when the ICE gathering state changes. */
data class GatheringStateEvent(val state: GatheringState)
