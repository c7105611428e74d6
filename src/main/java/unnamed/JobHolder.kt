package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Two values handed on together: the grid's next page (the peers to render, and whether to force
 * the update), or a rejoin's slot for its own job (a Ref to the Job, read as [job]).
 */
class JobHolder(val first: Any?, val second: Any? = null) {
    @Suppress("UNCHECKED_CAST")
    val job: Job? get() = (first as? Ref.ObjectRef<Job>)?.element
}
