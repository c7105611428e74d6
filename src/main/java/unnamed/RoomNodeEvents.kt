package unnamed

/** Another name callers use for the event-id mapper of the room socket. */
typealias RoomNodeEvents = EventCodes
