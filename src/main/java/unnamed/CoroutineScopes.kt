package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Coroutine helpers of the meeting client. */
object CoroutineScopes {
    /** A deferred that completes (with Unit) when its owner is done, e.g. a transport's close. */
    @JvmStatic fun deferred(): CompletableDeferred<Unit> = CompletableDeferred()

    /** A supervisor scope, to be initialized before use. */
    @JvmStatic fun createSupervisor(): CoroutineScopeCore = CoroutineScopeCore()
}
