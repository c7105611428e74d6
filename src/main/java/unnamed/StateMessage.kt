package unnamed

/** A call-stats message that its sender stamps with the time it is sent. */
typealias StateMessage = BaseMediaMessage
