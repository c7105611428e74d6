package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The meeting's livestream: its state and playback url as the room socket reports them (started,
 * stopped, errored, the room's viewer count; heard on [socketListener]) and as the service reports
 * the active livestream; state changes and errors go to the meeting's event emitter.
 */
class LivestreamController(
    @JvmField val config: MetaController,
    @JvmField val consumerState: ConsumerState,
    val apiClient: ApiClient,
    val socket: SfuSocket,
) : LockedTrackSet(7) {
    val scope = CoroutineScope(CoreUtils.namedContext("RealtimeKitLivestream"))
    val socketListener = SocketEventHandler(3, this)
    @JvmField var state: LivestreamState = LivestreamState.IDLE
    @JvmField var playbackUrl: String? = null
    @JvmField var peerCount: Int = 0
    /** The active livestream that the service reported last (its id and url). */
    var activeValue: Any? = null

    fun setStatus(status: LivestreamStatus) = setState(this, status)

    /** Asks the service for the active livestream: streaming while there is one with a url. */
    suspend fun refreshState() {
        try {
            val active = apiClient.getActiveLivestream()
            activeValue = active
            playbackUrl = active.value
            setState(this, if (active.value != null) LivestreamState.STREAMING else LivestreamState.IDLE)
        } catch (e: Exception) {
            Logger3.logException("RealtimeKitLivestream::refreshState::failed", e)
        }
    }

    companion object {
        /** Sets the livestream's [state] and tells the meeting's listeners. */
        @JvmStatic
        fun setState(livestream: LivestreamController, state: LivestreamState) {
            livestream.state = state
            livestream.consumerState.publish(LivestreamStateEvent(state))
        }
    }
}
