package unnamed

/**
 * Fetches the session's status.
 *
 * If the fetch fails, the error is wrapped together with the code reported
 * by the session's error code provider. The result is always paired with `true`.
 */
suspend fun MediaSession.SafeFetchResult(): Publishing<MediaStatus> {
    val status: MediaStatus = try {
        this.eventSession(true)
    } catch (error: Throwable) {
        // Any Throwable from the fetch becomes a failed status carrying the provider's code.
        FailedMediaStatus(
            error, errorCodeProvider().code()
        )
    }
    return Publishing(status, true)
}
