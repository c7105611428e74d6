package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Shared pieces of the meeting core. */
object CoreUtils {
    /** The context of a controller's scope: named after it, on the default dispatcher, its jobs failing alone. */
    fun namedContext(name: String): CoroutineContext = SupervisorJob() + Dispatchers.Default + CoroutineName(name)
}
