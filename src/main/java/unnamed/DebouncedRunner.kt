package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Runs [action] for the newest generation only: [run] starts a new generation and launches it in
 * [scope]; a launch whose generation is no longer the newest skips the action. [onDone] hears of
 * each generation whose action finished while it was still the newest.
 */
class DebouncedRunner(
    private val scope: CoroutineScope,
    val action: suspend () -> Unit,
    val onDone: (Long) -> Unit,
) {
    val generation = MutableStateFlow(0L)
    val lock = ReentrantLock()
    var job: Job? = null
    var isRunning = false

    fun run() {
        lock.withLock {
            val next = generation.value + 1
            generation.value = next
            isRunning = true
            val launched = Ref.ObjectRef<Job>()
            val started = scope.launch(start = CoroutineStart.LAZY, block = runGeneration(this, next, launched))
            launched.element = started
            job = started
            started.start()
        }
    }

    /** Reports a generation whose action [finished]; with [notify] it goes to [callback]. */
    fun completion(finished: Boolean, notify: Boolean, callback: GenerationCallback) {
        if (finished && notify) callback()
    }
}
