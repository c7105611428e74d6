package unnamed

/** What a media handler tells its transport about negotiation. */
enum class NegotiationKind { NEEDED }

/** A negotiation signal on a media handler's event flow: the transport is to negotiate again (NEEDED). */
data class NegotiationEvent(val kind: NegotiationKind)
