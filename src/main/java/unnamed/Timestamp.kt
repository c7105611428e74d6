package unnamed

/** A moment, as the call-stats messages carry it (made from a java.time instant). */
typealias Timestamp = kotlinx.datetime.Instant
