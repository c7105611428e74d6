package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Coroutine builders as the meeting client calls them. */
object CoroutineUtils2 {
    /**
     * Starts [block] (a suspend lambda on a CoroutineScope) as an async child of [scope], in
     * [context] when given; [defaults] is the caller's default-argument mask.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Any?)

    /** Starts [block] (a suspend lambda on a CoroutineScope) in a new scope of [context], without waiting for it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun runInContext(context: CoroutineContext, block: Any): Job =
        CoroutineScope(context).launch(block = block as suspend CoroutineScope.() -> Unit)
}
