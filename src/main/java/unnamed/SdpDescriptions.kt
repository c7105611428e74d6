package unnamed

/** The name the transport code gives to the session-description conversions. */
typealias SdpDescriptions = SessionDescriptions
