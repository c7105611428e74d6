package unnamed

/** The names the producer gives to the tree's track types, send handler and closing flag. */
typealias MediaTrack = TrackHandle
typealias MediaTrackImpl = TrackWrapper
typealias Handler2 = UnifiedPlan
typealias ClosedFlag = CloseCounter

/** What a producer's closed event carries after the handler stopped sending: the new local offer. */
typealias UiState = SessionInfo2
