package unnamed

/** Another name callers use for the meeting's SFU client. */
typealias SfuUtils = RealtimeKitSfuClient
