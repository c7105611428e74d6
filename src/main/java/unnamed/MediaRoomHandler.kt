package unnamed

/**
 * What the meeting's listener hub calls on the room-node controller: reconnection, call stats on
 * and off, a room rejoin, the viewer teardown and sharing the local tracks. Each does nothing
 * unless overridden.
 */
interface MediaRoomHandler : RoomEventListener {
    fun onReconnected() {}

    fun startStats() {}

    fun stopStats() {}

    fun rejoinRoom() {}

    fun teardown() {}

    fun shareMediaTracks() {}
}
