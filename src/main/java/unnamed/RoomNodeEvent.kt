package unnamed

/** Another name callers use for the room socket's event codes (the room node's broadcasts among them). */
typealias RoomNodeEvent = SocketEventCode
