package unnamed

/** Another name callers use for the media room's broadcast handlers (by kind). */
typealias RoomNodeEventHandler = BroadcastHandler
