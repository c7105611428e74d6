package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The SFU session's supervisor as a launched block: periodicRefresh of [target] every [interval].
 * Java passes the interval as compiled code passes a Duration, its raw value (nanoseconds shifted
 * left by one, or milliseconds shifted left by one with the low bit set).
 */
class ChatPinnedMessageCoroutine(private val interval: Long, private val target: RefreshTarget, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = if (interval and 1L == 0L) (interval shr 1).nanoseconds else (interval shr 1).milliseconds
        periodicRefresh(duration, target).invoke(scope)
    }
}

/** Waits [interval] and refreshes [target], over and over, while the scope is active. */
fun periodicRefresh(interval: Duration, target: RefreshTarget): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // The delay comes first, so the first refresh happens one interval after launch;
        // cancelling the scope during the delay ends the loop.
        delay(interval)
        target.refresh()
    }
}

/**
 * Runs the runner's action for [generation] and, once done, clears the runner's job
 * if it is still the [launched] one.
 */
fun runGeneration(
    runner: DebouncedRunner,
    generation: Long,
    launched: Ref.ObjectRef<Job>
): suspend CoroutineScope.() -> Unit = {
    try {
        // The action runs only if no newer generation has started since launch; the second check
        // skips completion if one started during the action.
        if (runner.generation.value == generation) {
            runner.action()
            if (runner.generation.value == generation) {
                runner.completion(true, true, GenerationCallback(runner, generation, 9))
            }
        }
    } finally {
        // Runs even when the action throws or is cancelled, so the runner never keeps a finished
        // job.
        runner.lock.withLock {
            val currentJob = runner.job
            val launchedJob = launched.element
                ?: throw UninitializedPropertyAccessException("lateinit property launched has not been initialized")
            // Only the launch that still owns the runner clears it; a newer launch keeps its job
            // and running state.
            if (currentJob === launchedJob) {
                runner.job = null
                if (runner.generation.value == generation) {
                    runner.isRunning = false
                }
            }
        }
    }
}

/** Stores [value] under the long preference named [key]. */
fun storeLongPreference(
    key: String,
    preferences: AppPreferences,
    value: Long
): suspend CoroutineScope.() -> Unit = {
    val preferenceKey = longPreferencesKey(key)
    preferences.context.dataStore.edit { it[preferenceKey] = value }
}
