package unnamed

import kotlinx.datetime.Instant

/** A ping of the call stats that says nothing about media: when it was sent and its data. */
class SimpleStateMessage(@JvmField var state: Instant, val source: MetaData) : BaseMediaMessage() {
    override fun getAudioState(): CallEventType = CallEventType.PING_STAT

    override fun setState(state: Instant) {
        this.state = state
    }
}
