package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * A state flow of one value (a peer id, or null), as the stage order publishes its head; a
 * collector hears the changes made after it subscribed.
 */
class StateChangeFlow(initial: Any? = null) : Flow<Any?> {
    private val state = MutableStateFlow(initial)

    val value: Any? get() = state.value

    /** Sets [value] unless [expected] is given and differs from the current value. */
    fun trySet(expected: Any?, value: Any?): Boolean {
        if (expected != null && state.value != expected) return false
        state.value = value
        return true
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = state.drop(1).collect(collector)
}
