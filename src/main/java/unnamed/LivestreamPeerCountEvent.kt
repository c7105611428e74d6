package unnamed

/** The number of peers watching the livestream changed. */
class LivestreamPeerCountEvent
