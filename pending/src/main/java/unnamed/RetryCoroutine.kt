/*
 * Builds suspend lambdas on a MediaSession that take an enabled flag and wrap a loaded state or
 * value. The attempt comes from attemptCounter when enabled; otherwise fallbackAttempt is used.
 */
package unnamed

fun MediaSession.stateUpdates(fallbackAttempt: Int): suspend (Boolean) -> StateUpdate = { enabled ->
    val state: SessionState = try {
        loadState(enabled)
    } catch (e: Throwable) {
        // A failed load is reported with the current attempt when enabled
        var attempt = fallbackAttempt
        if (enabled) {
            attempt = attemptCounter().currentAttempt()
        }
        SessionError(e, attempt)
    }
    StateUpdate(state, enabled)
}

fun MediaSession.valueSnapshots(fallbackAttempt: Int): suspend (Boolean) -> ValueSnapshot = { enabled ->
    val value = loadValue()
    var attempt = fallbackAttempt
    if (enabled) {
        attempt = attemptCounter().currentAttempt()
    }
    ValueSnapshot(value?.hashCode() ?: 0, attempt, value)
}
