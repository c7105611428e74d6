package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Context element marking a context that a coroutine entered without dispatch (kotlinx's
 * UndispatchedMarker); it is its own key.
 */
class CoroutineKey private constructor() : CoroutineContext.Element, CoroutineContext.Key<CoroutineKey> {
    override val key: CoroutineContext.Key<*>
        get() = this

    companion object {
        @JvmField
        val MARKER = CoroutineKey()
    }
}
