package unnamed

/** Another name callers use for the meeting client that the voice controller creates (TransportInit). */
typealias RealtimeKitMeeting = TransportInit
