package unnamed

/** What the self controller hears of the room: waitlist decisions, peer changes, and its rejoin job's start and cancel. */
interface SelfEventListener {
    fun cancelPending()
    fun restartJob()
    fun onPeersChanged(list: List<*>, stageStatus: StageStatus)
    fun onWaitlistEntryAccepted()
    fun onWaitlistEntryRejected()
}
