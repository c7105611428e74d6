package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Takes values off [channel] in [scope] and hands each to [block] while [remaining] (an AtomicInteger) counts down to zero. */
class ChannelWorker(
    val scope: CoroutineScope,
    val channel: ReceiveChannel<Any?>,
    val remaining: ValueHolder2,
    val block: suspend (Any?) -> Unit,
)
