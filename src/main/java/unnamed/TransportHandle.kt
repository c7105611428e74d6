package unnamed

/** Transport event kind: the server's description for the transport (RemoteDescriptionPayload). */
interface TransportHandle : ConsumerUtils
