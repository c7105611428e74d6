package unnamed

/** The AI controller's event emitter, which transcript events are dispatched on. */
typealias AiConfig = LockedTrackSet
