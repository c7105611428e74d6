package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Channel steps of the room-socket flows. */
object ChannelHelpers {
    /** Suspends until the producer scope's channel closes, then runs [onClose]. */
    suspend fun awaitClose(scope: ProducerScope<*>, onClose: () -> Unit) = scope.awaitClose(onClose)
}
