package unnamed

/** Transport event that asks for nothing. */
class NoOpPayload
