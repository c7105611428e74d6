package unnamed

import kotlinx.coroutines.CoroutineScope

/** A controller's background step, by kind; 12: a livestream meeting's livestream state, from the service. */
class BackgroundTask(private val target: Any, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 12) {
            (target as LivestreamController).refreshState()
        }
    }
}
