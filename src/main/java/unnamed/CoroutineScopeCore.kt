package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** A scope whose children fail alone; it has its job once initialize has run. */
class CoroutineScopeCore : CoroutineScope {
    private var job: Job? = null

    fun initialize() {
        if (job == null) job = SupervisorJob()
    }

    override val coroutineContext: CoroutineContext
        get() = (job ?: error("CoroutineScopeCore is not initialized")) + Dispatchers.Default

    companion object {
        /** A job's link to its parent, as the flow's context check reads it. */
        @JvmField val PARENT_HANDLE = ParentHandleField()
    }
}
