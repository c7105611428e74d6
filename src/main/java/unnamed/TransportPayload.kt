package unnamed

/**
 * Transport event: the transport has closed. Its close step emits it as a plain Payload, the last
 * thing it does.
 */
typealias TransportPayload = Payload
