package unnamed

// The names the transport coroutines give to the tree's classes.
typealias Envelope = ResourceHandle
typealias SocketMessage = ResourceHandle
typealias EndedTrack = TrackEnded
typealias MediaLog = RtkLogger

/** The ready state of a track (TrackLive or TrackEnded). */
fun trackState(track: MediaTrack): Any? = track.readyState
typealias ClosedTrack = TrackEnded
