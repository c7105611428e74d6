package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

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

    /** The scope of work launched for the whole process (failures stay in their own job). */
    @JvmField val processScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Launches [block] (a suspend lambda on a CoroutineScope) in the process scope; it runs at once
     * in the caller's thread up to its first suspension.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun launchInScope(block: Any): Job =
        processScope.launch(start = CoroutineStart.UNDISPATCHED, block = block as suspend CoroutineScope.() -> Unit)

    /**
     * Launches [block] (a suspend lambda on a CoroutineScope) in [scope], in [context] and with
     * [start] when given; [defaults] is the caller's default-argument mask.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun launchInScope(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /** Launches a one-shot task (a suspend lambda on a CoroutineScope) in the process scope. */
    @JvmStatic fun launchOnce(task: Any): Job = launchInScope(task)

    /** Runs [block] (a suspend lambda on a CoroutineScope) in [context], blocking until it gives its result. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun runWithContext(context: CoroutineContext, block: Any): Any? =
        runBlocking(context, block as suspend CoroutineScope.() -> Any?)
}
