package unnamed

/** The meeting's controllers as the room socket's reconnection reaches them. */
interface RoomController
