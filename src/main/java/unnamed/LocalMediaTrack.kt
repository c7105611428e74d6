package unnamed

/** The name the SFU client gives to a local track it enables or stops. */
typealias LocalMediaTrack = TrackWrapper
