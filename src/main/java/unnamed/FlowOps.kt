package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow steps under the names the meeting client calls. */
object FlowOps {
    /** Waits for the first value of [flow] that [predicate] accepts, and returns it. */
    @JvmStatic
    suspend fun awaitMatching(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? = flow.first { predicate(it) }
}
