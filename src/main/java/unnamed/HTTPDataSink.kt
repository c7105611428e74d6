package unnamed

/**
 * A sink that uploads log chunks over HTTP through [api] once it holds an authenticated [session];
 * before that, chunks are skipped with a warning (see SuspendStepLambda's sendChunk step).
 */
class HTTPDataSink(@JvmField val api: LogsApi) {
    @JvmField var session: AuthSession? = null
}

/** The authenticated upload session: the token each upload carries. */
class AuthSession(@JvmField val token: String)

/** A chunk of log events: one upload of the SDK logger's queue. */
typealias LogChunk = EventRequest

/** One chunk with the token of the session it is sent under. */
class LogsRequest(@JvmField val chunk: LogChunk, @JvmField val token: String)

/** The logs endpoint: posts each chunk through the logger's sink (the events endpoint under serviceUrl). */
class LogsApi(private val sink: LogSink) {
    suspend fun sendLogs(request: LogsRequest) = sink.submitEvent(request.chunk)
}

/** Logs [message] as a warning on [logger]. */
fun logWarning(logger: RtkLogger, message: String) = logger.logWarning(message)
