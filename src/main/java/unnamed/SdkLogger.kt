package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The name the meeting init (InitRoomCoroutine) and some Java callers use for the SDK logger,
 * [RtkLogger]; every member forwards to it, so both names share one queue, session and sink.
 */
object SdkLogger {
    var apiClient: LogSink?
        get() = RtkLogger.logSink
        set(value) { RtkLogger.logSink = value }

    // Any function of a line will do (InitRoomCoroutine installs a println reference).
    var logHandler: (String) -> Any?
        get() = RtkLogger.logHandler
        set(value) { RtkLogger.logHandler = { line -> value(line) } }

    var sessionInfo: SessionInfo?
        get() = RtkLogger.sessionInfo
        set(value) { RtkLogger.sessionInfo = value }

    val scope: CoroutineScope get() = RtkLogger.scope

    @JvmStatic
    fun log(message: String, level: LogLevel, data: Map<String, String?>?) = RtkLogger.log(message, level, data)

    fun logInfo(message: String) = RtkLogger.logInfo(message)
    fun logWarning(message: String) = RtkLogger.logWarning(message)
    fun logError(message: String) = RtkLogger.logError(message)
    fun logException(message: String, exception: Throwable) = RtkLogger.logException(message, exception)

    @JvmStatic
    suspend fun scheduleFlush() = RtkLogger.scheduleFlush()

    /** Uploads the queue now and then every 7 s, for as long as the logger's scope lives. */
    suspend fun uploadPendingLogs() = RtkLogger.flushPeriodically(7000L)
}
