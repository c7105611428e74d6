package unnamed

import kotlinx.coroutines.CoroutineScope

/** Tells the meeting's caller that init succeeded (run on the main scope). */
class InitSuccessTask(private val onSuccess: (() -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSuccess?.invoke()
    }
}
