package unnamed

/** Transport event kind: the server's answer to a produce request (ProducerAnswerPayload). */
interface ProducerMap : ConsumerUtils
