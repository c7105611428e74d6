package unnamed

/** What a room-socket flow runs when it closes, by kind: 11 takes its listener off the room's JOIN_ROOM and LEAVE_ROOM events. */
class CleanupAction(val kind: Int, val service: SfuSocket, val listener: SocketEventListener) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> {
                service.off(SocketEventType.JOIN_ROOM.id, listener)
                service.off(SocketEventType.LEAVE_ROOM.id, listener)
            }
        }
    }
}
