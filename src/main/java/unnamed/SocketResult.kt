package unnamed

/** Outcome of a room-socket connect or send (a [SocketSuccess] or a [MeetingStartFailure]), or of a self-media call ([SocketFailure]). */
sealed class SocketResult
