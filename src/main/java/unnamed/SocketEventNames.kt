package unnamed

// The names the room-socket steps (SocketEventCoroutine) give to the tree's classes.
/** A transport event carrying its payload. */
typealias ArrayWrapper = Event
/** The consumer just created is end-to-end encrypted. */
typealias E2eeUpdate = E2eeConsumerEvent
