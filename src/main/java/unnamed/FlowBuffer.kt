package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/** [buffer] with up to [capacity] values held between it and its collector (as Flow.buffer). */
class FlowBuffer(capacity: Int, buffer: Flow<Any?>) : Flow<Any?> by buffer.buffer(capacity)
