package unnamed

import kotlinx.datetime.Instant

/** A call-stats event of the given type: when it happened and its data. */
open class CallStatsEvent(private val type: CallEventType, @JvmField var state: Instant, val source: MetaData) : BaseMediaMessage() {
    override fun getAudioState(): CallEventType = type

    override fun setState(state: Instant) {
        this.state = state
    }
}

/** The self participant left the call. */
class CallLeftEvent(state: Instant, source: MetaData) : CallStatsEvent(CallEventType.DISCONNECT, state, source)

/** The self participant turned its video off. */
class VideoMutedEvent(state: Instant, source: MetaData) : CallStatsEvent(CallEventType.VIDEO_OFF, state, source)
