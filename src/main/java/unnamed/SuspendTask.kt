package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * MultiSuspendLambda's task [type] against [instance], as a coroutine's block. Made with a
 * stage notification [call] (the stage steps' kinds 25 and 26), it tells the self participant's
 * listeners of it instead.
 */
class SuspendTask(val instance: Any, val type: Int) : suspend (CoroutineScope) -> Unit {
    var call: EventAction? = null

    constructor(instance: Any, call: EventAction, continuation: Any?, type: Int) : this(instance, type) {
        this.call = call
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val call = call
        if (call != null) {
            SuspendJob.notifySelf(instance, call)
            return
        }
        MultiSuspendLambda(type, instance).invokeSuspend()
    }
}
