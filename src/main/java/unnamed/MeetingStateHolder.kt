package unnamed

/** The meeting's state kept for the session: the SDK options (device manager) it runs with. */
class MeetingStateHolder(val deviceManager: DeviceManager)
