package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits on a transport's message flows. */
object EventSink {
    /** Suspends until the flow emits a value that matches, and returns it; earlier values are passed over. */
    suspend fun <T> awaitFirst(flow: Flow<T>, predicate: (T) -> Boolean): T = flow.first(predicate)
}
