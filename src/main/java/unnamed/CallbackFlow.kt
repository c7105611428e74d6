/*
 * Wraps a suspending producer block as a channel-backed flow. Once the inherited collection
 * returns, it throws if the producer scope can still accept sends.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CallbackFlow<T >(val upstream: Function2<ProducerScope<T?>?, Continuation<Any?>?, Any?>,
                      context: CoroutineContext?,
                      capacity: Int,
                      onBufferOverflow: BufferOverflow) :
                BlockChannelFlow<T?>(upstream, context, capacity, onBufferOverflow, 0) {
    override suspend fun collectTo(scope: ProducerScope<T?>) {
        super.collectTo(scope)
        // This check runs only after super.collectTo has finished. If the channel is still open at
        // that point, error() throws IllegalStateException, so a block that returns without
        // closing its channel fails instead of completing quietly.
        if (!scope !!.isClosedForSend) {
            error(
                """
                     'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.
                     Otherwise, a callback/listener may leak in case of external cancellation.
                     See callbackFlow API documentation for the details.
                     """.trimIndent()
            )
        }
    }
}
