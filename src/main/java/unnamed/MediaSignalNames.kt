package unnamed

// The names the media event collector (MediaEventHandler) gives to the handler's signals.
typealias Session2 = MediaSignal
typealias ConnectionStateEvent = ConnectionStateChanged
typealias TransportStateChanged = TransportStatePayload
