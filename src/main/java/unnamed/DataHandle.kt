package unnamed

/** Transport event kind: the answer negotiated for an offer (NegotiationAnswerPayload). */
interface DataHandle : ConsumerUtils
