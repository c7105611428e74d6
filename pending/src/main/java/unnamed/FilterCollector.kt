/*
 * Wraps a downstream flow collector so each value first goes through a suspending check or a
 * suspending side-effect step, and the public constructor used decides which.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 emits while the predicate holds and aborts the flow otherwise; mode 1 runs the action before emitting.
class FilterCollector private constructor(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val predicate: ContinuationLambda?,
    private val transform: SuspendFunction?,
) : FlowCollector<Any?> {
    constructor(predicate: ContinuationLambda, downstream: FlowCollector<Any?>) :
        this(0, downstream, predicate, null)
    constructor(downstream: FlowCollector<Any?>, transform: SuspendFunction) :
        this(1, downstream, null, transform)
    /**
     * The non-null assertions hold because the primary constructor is private: mode 0 is only
     * built with a predicate and mode 1 only with a transform.
     */
    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            if (predicate!!.invoke(value)) downstream.emit(value)
            else throw AbortFlowException(this)
        } else {
            transform!!.invoke(value)
            downstream.emit(value)
        }
    }
}
