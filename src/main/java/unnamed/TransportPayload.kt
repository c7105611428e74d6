package unnamed

/** Transport event: the transport closed. */
class TransportPayload
