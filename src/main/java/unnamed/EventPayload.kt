package unnamed

/** The payload of an emitted observer event: its text and its kind. */
data class EventPayload(val payload: String, val kind: Int)
