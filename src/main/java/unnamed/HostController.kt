package unnamed

/** The host's controls: an event base (kind 6) whose listeners hear what the host does. */
typealias HostController = LockedTrackSet
