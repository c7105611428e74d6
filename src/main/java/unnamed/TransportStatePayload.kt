package unnamed

/** Transport event: the transport's connection state changed. */
class TransportStatePayload(@JvmField val state: RoomState)
