package unnamed

/** Another name callers use for the livestream state. */
typealias LivestreamStatus = LivestreamState
