package unnamed

import kotlinx.coroutines.awaitCancellation

/** Suspends until the caller's job is cancelled. */
suspend fun MediaUtils.Companion.listen() {
    awaitCancellation()
}
