package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Completed once when a transport first connects; producing and consuming wait on it. */
class ConnectedSignal {
    @JvmField val deferred = CompletableDeferred<Unit>()
}
