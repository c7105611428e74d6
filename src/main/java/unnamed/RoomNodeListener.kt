package unnamed

/** Listens to the media room's events and logs each one it hears. */
class RoomNodeListener : RoomEventListener {
    override fun onStageStatusUpdated(status: Any?) = SdkLogger.logInfo("MediaRoom::stageStatusUpdated::$status")

    override fun onStageLeft() = SdkLogger.logInfo("MediaRoom::stageLeft")

    override fun onRoomRejoined() = SdkLogger.logInfo("MediaRoom::roomRejoined")

    override fun onRoomRejoinFailed() = SdkLogger.logInfo("MediaRoom::roomRejoinFailed")
}
