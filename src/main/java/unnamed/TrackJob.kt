package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Watches one connectTrack request while its track is awaited: if the transport ends first (its
 * job completes on close), the handler waiting under [key] is dropped and [holder] fails with
 * [error]. The consumer creator cancels this job once it completes the holder itself.
 */
class TrackJob(
    private val transport: PeerTransport,
    private val key: String,
    private val error: ConsumerCreationException,
    private val holder: ResultHolder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transport.job.join()
        transport.handlers.remove(key)
        holder.completeExceptionally(error)
    }
}
