package unnamed

/**
 * Transport event: the server's answer to a produce request ("answer" and "producerId"); handed
 * back to the transport, it is the ResponseMessage that the produce coroutine waits for.
 */
class ProducerAnswerPayload(@JvmField val result: Map<String, Any?>) : ResponseMessage(result), ProducerMap
