package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector IndexedFlow puts between its source and [downstream]; [variant] names the step.
 * The variants' own steps are not in the tree: each value is passed on as it comes.
 */
class IndexedCollector(private val downstream: FlowCollector<Any?>, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
