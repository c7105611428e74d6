package unnamed

/**
 * Where RtkLogger uploads its queued events: the meeting client's ApiClient, which posts each
 * batch to `/v2/internals/events`.
 */
interface LogSink {
    suspend fun submitEvent(event: EventRequest)
}
