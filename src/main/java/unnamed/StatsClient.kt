package unnamed

/** Another name callers use for the call-stats client that the meeting's media init creates. */
typealias StatsClient = CallStatsClient
