package unnamed

/** The SDK options controller that the meeting info is built over. */
typealias ControllerHost = RtcStatsController
