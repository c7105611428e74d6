package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a callback as a coroutine block (kind 1: a step given to withContext on the main dispatcher). */
class CallbackLambda(private val callback: Function0<*>, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callback.invoke()
}
