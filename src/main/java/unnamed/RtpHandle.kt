package unnamed

/** Transport event kind: the server's answer to a consume request (ConsumerAnswerPayload). */
interface RtpHandle : ConsumerUtils
