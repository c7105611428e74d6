package unnamed

/** Transport event: the server's description for the transport to apply. */
class RemoteDescriptionPayload(@JvmField val description: SessionDescription)
