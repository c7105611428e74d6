/*
 * Wraps a downstream collector: each value is cast to Transformable, transformed with the mapper
 * and emitted to the delegate; entry only selects the branch.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    val delegate: FlowCollector<Any?>,
    val mapper: FlowTransform<Any?>,
    val entry: Int,
) : FlowCollector<Any?> {
    // every variant forwards the value transformed with the mapper
    override suspend fun emit(value: Any?) {
        // A value that is not a Transformable fails the cast with ClassCastException before the
        // delegate sees anything.
        when (entry) {
            0 -> delegate.emit((value as Transformable).transform(mapper))
            1 -> delegate.emit((value as Transformable).transform(mapper))
            2 -> delegate.emit((value as Transformable).transform(mapper))
            else -> delegate.emit((value as Transformable).transform(mapper))
        }
    }
}
