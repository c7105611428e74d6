package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Shared failure of argument checks (Kotlin's require): throws IllegalArgumentException with the
 * given message. Also runs a block in another context for the consumer tasks.
 */
object CoroutineUtils {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }

    /** Runs the block in [context] and returns its result, as withContext does. */
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
