package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The transport's form of SocketEventCoroutine (awaitReady): the step that runs the caller's block
 * as the transport's own work, in the transport's scope where awaitReady starts it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SocketEventCoroutine(
    transport: PeerTransport,
    block: Function1<*, *>?,
    completion: Continuation<*>?,
    variant: Int
): suspend CoroutineScope.() -> Any? = { (block as suspend () -> Any?)() }

/**
 * The transport's form of SocketEventCoroutine for one consumer (launchCollector): on each event of
 * the consumer's observer, a consumer that has closed is dropped from the transport's consumers.
 */
@Suppress("UNUSED_PARAMETER")
fun SocketEventCoroutine(
    transport: PeerTransport,
    consumer: Consumer,
    completion: Continuation<*>?,
    variant: Int
): suspend (Any?) -> Unit = { if (consumer.closed) transport.consumers.remove(ConsumerId(consumer.id)) }
