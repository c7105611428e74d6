package unnamed

/** The parts of a room controller: the local participant's controller. */
interface RoomComponents {
    val selfParticipant: Any
}
