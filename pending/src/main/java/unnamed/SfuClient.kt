package unnamed

/** The name the consumer tasks and the meeting's join code give to the SFU client. */
typealias SfuClient = RealtimeKitSfuClient
