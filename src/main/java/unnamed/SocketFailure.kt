package unnamed

/** A failed self-media call, with its error (an AudioError, VideoError or permission error). */
class SocketFailure(val error: Any) : SocketResult()
