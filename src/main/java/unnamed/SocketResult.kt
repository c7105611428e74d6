package unnamed

/** Outcome of a room-socket connect or send: a [SocketSuccess] or a [MeetingStartFailure]. */
sealed class SocketResult
