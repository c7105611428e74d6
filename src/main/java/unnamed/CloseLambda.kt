package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Close work of a PeerConnectionWrapper, launched on its scope: ends the scope and its pending work. */
class CloseLambda(val wrapper: PeerConnectionWrapper, completion: Continuation<*>?, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wrapper.scope.cancel()
    }
}
