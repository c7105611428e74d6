package unnamed

import kotlinx.coroutines.CoroutineScope

/** MultiSuspendLambda's task [type] against [instance], as a coroutine's block. */
class SuspendTask(val instance: Any, val type: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MultiSuspendLambda(type, instance).invokeSuspend()
    }
}
