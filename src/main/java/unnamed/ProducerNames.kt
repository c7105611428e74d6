package unnamed

/** The names the producer gives to the tree's track types, send handler and closing flag. */
typealias MediaTrack = TrackHandle
typealias MediaTrackImpl = TrackWrapper
typealias Handler2 = ParticipantBinding
typealias ClosedFlag = CloseCounter

/** What a producer's closed event carries after the handler stopped sending: the renegotiation with the server. */
typealias UiState = Renegotiation
