package unnamed

import kotlinx.coroutines.CoroutineScope

/** A stage step's job against the self participant, by kind: 13 tells its listeners of [call]. */
class SuspendJob(val instance: Any, val call: EventAction, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> notifySelf(instance, call)
        }
    }

    companion object {
        /** Hands [call] to the listeners of the self participant's controller. */
        fun notifySelf(instance: Any, call: EventAction) {
            (instance as SelfParticipant).controller.notifyListeners(call)
        }
    }
}
