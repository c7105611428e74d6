package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** The name the participant controller gives a coroutine Job. */
typealias hd2 = Job

/** Job.cancel under the name the participant controller calls. */
fun hd2.d(cause: CancellationException?) = cancel(cause)
