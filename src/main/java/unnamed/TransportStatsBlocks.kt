package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Blocks a transport runs on its handler, chosen by [kind]: 2 reads the stats report of the
 * transport's whole peer connection (null before the connection exists).
 */
class TransportStatsBlocks(
    @JvmField val transport: PeerTransport,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) {
    suspend fun invoke(): Any? {
        val connection = transport.peer.peerConnection ?: return null
        return suspendCoroutine<StatsReport?> { continuation ->
            connection.connection.getStats(StatsCallback(continuation, 3))
        }
    }
}

/** Runs [block] on the transport's own dispatcher and returns what it gives. */
suspend fun PeerTransport.runOnHandler(block: TransportStatsBlocks): Any? =
    withContext(scope.coroutineContext.minusKey(Job)) { block.invoke() }
