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
}
