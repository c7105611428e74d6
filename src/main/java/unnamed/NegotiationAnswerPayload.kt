package unnamed

/** Transport event: the answer the client negotiated for a ConnectedPayload's offer. */
class NegotiationAnswerPayload(@JvmField val answer: Any?) : DataHandle
