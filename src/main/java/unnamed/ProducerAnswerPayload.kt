package unnamed

/** Transport event: the server's answer to a produce request ("answer" and "producerId"). */
class ProducerAnswerPayload(@JvmField val result: Map<String, Any?>)
