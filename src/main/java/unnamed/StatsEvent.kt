package unnamed

import kotlinx.datetime.Instant

/** A stats ping of the call stats: when it was sent and the stats summary. */
class StatsEvent(@JvmField var state: Instant, val summary: StatsSummary) : BaseMediaMessage() {
    override fun getAudioState(): CallEventType = CallEventType.PING_STAT

    override fun setState(state: Instant) {
        this.state = state
    }
}
