package unnamed

import kotlinx.coroutines.flow.Flow

/** Track helpers of the transport and consumer code. */
object Coroutines {
    /** The track's ready states (TrackLive, then TrackEnded when it ends). */
    @JvmStatic fun observe(track: TrackHandle): Flow<Any?> = track.readyStates

    @JvmStatic fun asFlow(track: TrackHandle): Flow<Any?> = track.readyStates

    /** The track's current ready state. */
    @JvmStatic fun stateOf(track: TrackHandle): Any? = track.readyState

    /** The SDK track behind a handle; the SDK's tracks are their own. */
    @JvmStatic fun unwrap(track: Any): Any = track

    /** What a transport still holds: the queued items, then the sessions' values; both are emptied. */
    @JvmStatic fun collectPending(queue: EventQueue, sessions: MutableMap<Any, Any>): List<Any?> {
        val items = queue.drain() + sessions.values
        sessions.clear()
        return items
    }

    /** Hands [items] to [peer] under [key] (its outbox) and logs how many were applied. */
    @JvmStatic fun applyPending(items: List<Any?>, peer: ParticipantBinding, logger: Any?, key: String?): Any? {
        peer.outbox[key] = items
        LogUtil.log(logger, "Applied " + items.size + " pending items")
        return items
    }
}
