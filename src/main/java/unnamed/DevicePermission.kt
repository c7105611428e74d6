package unnamed

/** A device permission that the meeting asks the platform for: the camera or microphone source it guards. */
typealias DevicePermission = TrackSource
