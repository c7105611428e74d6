package unnamed

/** The SFU client's name for the SDK's video track. */
typealias VideoTrack2 = VideoTrackHolder
