package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine as a media transport's own work (a transport must not be closed from inside it). */
object TransportWork : AbstractCoroutineContextElement(TransportWork.Key) {
    object Key : CoroutineContext.Key<TransportWork>
}
