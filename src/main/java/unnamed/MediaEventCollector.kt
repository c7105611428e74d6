package unnamed

import kotlin.coroutines.Continuation

/**
 * Follows a received track's ready state for its transport (onTrackEvent): once the track ends,
 * the transport forgets it, both its entry by track id and any event parked under its key.
 */
class MediaEventCollector(
    private val transport: PeerTransport,
    private val trackId: String,
    private val key: String,
    completion: Continuation<*>?,
    private val variant: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        if (state is TrackEnded) {
            transport.trackEntries.remove(TrackKey(trackId))
            transport.pendingEvents.remove(key)
        }
    }
}
