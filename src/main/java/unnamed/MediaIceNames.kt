package unnamed

/** The names the unified-plan ICE handlers give to the tree's ICE state enums and session description. */
typealias MediaIceConnectionState = IceConnectionState
typealias MediaIceGatheringState = GatheringState
typealias MediaSessionDescription = SessionInfo2
