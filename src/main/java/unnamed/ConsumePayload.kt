package unnamed

/** Transport event: the remote producers to consume. */
class ConsumePayload(@JvmField val consumers: List<RemoteProducer>)
