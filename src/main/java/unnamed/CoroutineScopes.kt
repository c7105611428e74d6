package unnamed

import kotlinx.coroutines.CompletableDeferred

/** Coroutine helpers of the meeting client. */
object CoroutineScopes {
    /** A deferred that completes (with Unit) when its owner is done, e.g. a transport's close. */
    @JvmStatic fun deferred(): CompletableDeferred<Unit> = CompletableDeferred()

    /** A supervisor scope, to be initialized before use. */
    @JvmStatic fun createSupervisor(): CoroutineScopeCore = CoroutineScopeCore()

    /** Closes a date-time format builder: the format made of the parts it holds. */
    @JvmStatic fun close(builder: FormatBuilder): CachedFormatStructure = MediaUtils.buildFormat(builder)
}
