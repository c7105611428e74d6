package unnamed

/** A transport came back after failing: [transport] is set up again under the room lock. */
class TransportReconnected(val transport: PeerTransport)

/** The transports failed for good: the room is rejoined. */
object TransportFailed
