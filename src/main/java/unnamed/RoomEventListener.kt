package unnamed

/**
 * What a listener of a meeting-client controller hears; the controller's event base (LockedTrackSet)
 * calls these on each registered listener. Every method does nothing unless overridden.
 */
interface RoomEventListener {
    fun onStageStatusUpdated(status: Any?) {}

    fun onStageLeft() {}

    fun onAudioToggled(enabled: Boolean) {}

    fun onVideoToggled(enabled: Boolean) {}

    fun onScreenShareToggled() {}

    fun onWaitlisted() {}

    fun onRoomRejoined() {}

    fun onRoomRejoinFailed() {}
}
