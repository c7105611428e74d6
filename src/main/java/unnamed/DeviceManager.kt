package unnamed

/** The SDK options controller under the name the meeting code gives it. */
typealias DeviceManager = RtcStatsController
