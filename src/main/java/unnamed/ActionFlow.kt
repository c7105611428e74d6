package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The upstream flow with [action] run on each value before it is passed on (a suspend lambda, also one written in Java). */
class ActionFlow(private val upstream: Flow<Any?>, private val action: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val step = action as suspend (Any?) -> Any?
        upstream.collect { value ->
            step(value)
            collector.emit(value)
        }
    }
}
