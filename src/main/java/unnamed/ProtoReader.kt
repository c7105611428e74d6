package unnamed

/** The name the SFU client gives to its transport factory. */
typealias ProtoReader = WebRtcFactory
