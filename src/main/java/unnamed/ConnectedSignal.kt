package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Completed when a transport connects; producing and consuming wait on it. The media event
 * collector swaps in a fresh one when a settled transport starts connecting again.
 */
class ConnectedSignal {
    private val current = AtomicReference(CompletableDeferred<Unit>())

    val deferred: CompletableDeferred<Unit>
        get() = current.get()
    val value: CompletableDeferred<Unit>
        get() = current.get()

    fun compareAndSet(expect: CompletableDeferred<Unit>, update: CompletableDeferred<Unit>): Boolean =
        current.compareAndSet(expect, update)
}
