/*
 * Runs one suspending step chosen by the target's runtime type: invoking a SuspendAction,
 * executing a SessionTask, or awaiting peer-connection stats.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

class DispatchJob(private val target: Any) {
    suspend fun run(): Any? {
        return when (target) {
            is SuspendAction -> {
                target.invoke()
            }
            is SessionTask -> {
                SessionTask.execute(target)
            }
            else -> {
                // Any target of another type reaches this cast and throws ClassCastException.
                val pc = (target as PeerTransport).peer._pc
                suspendCoroutine<Any?> { cont ->
                    pc.peerConnection.getStats(StatsCallback(cont, 3))
                }
            }
        }
    }
}
