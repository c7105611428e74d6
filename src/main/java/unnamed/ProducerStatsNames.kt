package unnamed

/** The stats controller's names for the call-stats models that the outbound and remote-inbound entries fill. */
typealias VideoProducerStats = OutboundVideoStreamStats
typealias AudioProducerStats = OutboundAudioStreamStats
typealias RemoteInboundStats = RemoteData
typealias ProducerTrackIds = ConsumerTrackIds
typealias TransportSnapshot = TransportStats
