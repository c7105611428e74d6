package unnamed

/** A transport event: the SFU reported a general failure of the publishing [transport]. */
class PublisherFailurePayload(@JvmField val transport: PeerTransport)
