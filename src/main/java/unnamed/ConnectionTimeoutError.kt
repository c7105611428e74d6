package unnamed

/** The room socket did not connect in time for the join. */
class ConnectionTimeoutError : MeetingError(1005, "Connection timed out")
