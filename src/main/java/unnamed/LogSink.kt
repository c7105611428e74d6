package unnamed

/**
 * Where RtkLogger uploads its queued events: the meeting client's ApiClient, which posts each
 * batch to `/v2/internals/events`. The media half fetches the ICE servers through it too.
 */
interface LogSink {
    suspend fun submitEvent(event: EventRequest)

    suspend fun fetchIceServers(): IceServersWrapper
}

/** The name the SFU client gives to the service it fetches ICE servers from. */
typealias IceServerSource = LogSink
