package unnamed

/**
 * What the self controller hears of the room, besides the room events of every controller:
 * waitlist decisions, peer changes, and its rejoin job's start and cancel.
 */
interface SelfEventListener : RoomEventListener {
    fun cancelPending()
    fun restartJob()
    fun onPeersChanged(list: List<*>, stageStatus: StageStatus)
    fun onWaitlistEntryAccepted()
    fun onWaitlistEntryRejected()
}
