@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * [flow] run in [context] through a buffer of [capacity] (-3: none unless the context changes,
 * -2: the default size) that overflows as [onBufferOverflow] says.
 */
class ChannelFlowOperatorImpl<T>(
    @JvmField val flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        flow.collect { scope.send(it) }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // With no buffer asked for and nothing in the context that changes, the flow is
        // collected directly.
        if (capacity == -3) {
            val collectContext = coroutineContext
            if (collectContext + context == collectContext) {
                flow.collect(collector)
                return
            }
        }
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
