package unnamed

/** The name MediaEventHandler and HttpClientSetup give to a data-channel message piece. */
typealias MessageChunk = ChunkMessage
