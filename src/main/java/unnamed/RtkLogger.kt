/*
 * Logs messages: each call can print a line through logHandler and always launches a
 * SuspendLambdaLog coroutine on the logger's own background scope. Queued ConsumerRecords in
 * pendingEvents are uploaded in batches by flushPending, which wraps them in an EventRequest with
 * sessionInfo and passes it to logSink. Nothing is uploaded until both of those are set.
 * flushPeriodically sends up to 500 records per pass on a timer, and scheduleFlush sends
 * everything and swallows failures. mutex guards pendingEvents, and its ownerHash marks which
 * coroutine context is holding it.
 */
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object RtkLogger : LogUtil {
    /**
     * While null, flushPending returns at once and leaves the queue untouched.
     */
    var logSink: LogSink? = null
    /**
     * Also required by flushPending; updateSession can only change it once it has been set.
     */
    var sessionInfo: SessionInfo? = null
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + CoroutineName("RtkLogger"))
    /**
     * When decoding, unknown keys are ignored; when encoding, default-valued and null fields are
     * left out.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
        explicitNulls = false
    }
    val mutex = MutexHolder()
    // The lock logEvent takes: the same one that guards pendingEvents here.
    val lockHolder: MutexHolder get() = mutex
    // Numbers the queued records in order.
    val counter = AtomicInteger()
    val errorLevel: AtomicCounter2 = AtomicCounter2().apply { this.value = 0 }
    val pendingEvents = mutableListOf<ConsumerRecord>()
    /**
     * Its get() gates only the local printing in log, not the record coroutine that log launches.
     */
    val loggingEnabled: CloseCounter = CloseCounter().apply { this.value = 0 }
    /**
     * Compared with LogLevel.ordinal; at 0 every level passes the print check.
     */
    val minLevel: AtomicCounter2 = AtomicCounter2().apply { this.value = 0 }
    /**
     * Receives every printed line, including a separate line for any stack trace; replace it to
     * send output elsewhere.
     */
    var logHandler: (String) -> Unit = LogHandlers.default


    fun toJsonString(): String {
        val root = LinkedHashMap<String, JsonElement>()
        JsonObject(root).apply {
        }
        val builder = StringBuilder()
        builder.append(json.encodeToString(JsonObject.serializer(), JsonObject(root)))
        return builder.toString()
    }

    /**
     * Drains the whole queue; any exception is dropped, so callers such as flush never see a
     * failed upload.
     */
    suspend fun scheduleFlush() {
        try {
            flushPending(drainAll = true)
        } catch (e: Exception) {
        }
    }

    /**
     * Flushes once at once, then once after every interval. It never returns and ends only when
     * its coroutine is cancelled inside delay.
     */
    suspend fun flushPeriodically(intervalMs: Long) {
        flushPending(drainAll = false)
        while (true) {
            delay(intervalMs.toDuration(DurationUnit.MILLISECONDS))
            flushPending(drainAll = false)
        }
    }


    /** flushPeriodically, as the media jobs call it. */
    suspend fun runPeriodically(intervalMs: Long) = flushPeriodically(intervalMs)

    /** scheduleFlush, as the media jobs call it. */
    suspend fun canViewVotedPersons() = scheduleFlush()

    suspend fun launchAndAwait() {
        // join makes the caller wait until the launched drain has finished.
        scope.launch { scheduleFlush() }.join()
    }

    @JvmStatic
    fun log(message: String, level: LogLevel, data: Map<String, String?>?) {
        // Example: with minLevel 2, a level whose ordinal is 1 is not printed, but the launch
        // below still runs.
        if (loggingEnabled.get() && level.ordinal >= minLevel.value) {
            logHandler("RTKitLog:: $level $message")
            // Prints the stack that the exception helpers put under "error.stack" as its own line.
            data?.get("error.stack")?.let { stack ->
                logHandler(stack)
            }
        }

        // Runs whether or not the message was printed, so the record is still produced when
        // printing is off.
        scope.launch(block = SuspendLambdaLog(level, message, data, null))
    }


    fun updateSession(
        projectId: String,
        organizationId: String
    ) {
        // Passed by position, so organizationId goes in the fourth slot and projectId in the
        // fifth. Every other field is carried over, and a null sessionInfo stays null.
        sessionInfo = sessionInfo?.let { current ->
            SessionInfo(
                current.sdkName,
                current.sdkVersion,
                organizationId,
                projectId,
                current.correlationId,
                current.publicIP,
                current.privateIP,
                current.userName,
                current.appId,
                current.platform,
                current.deviceInfo,
                current.deviceType,
                current.timeStamp,
                current.meetingId
            )
        }
    }


    fun logException(message: String, exception: Throwable) {
        // Values are nullable because exception.message can be null.
        val data = mapOf(
            "error.message" to exception.message,
            "error.stack" to exception.stackTraceToString(),
            "error.isException" to "true"
        )
        log(message, LogLevel.Error, data)
    }

    fun logExceptionWith(
        message: String,
        properties: Map<String, String>,
        exception: Exception
    ) {
        val exceptionProps = mapOf(
            "error.message" to exception.message,
            "error.stack" to exception.stackTraceToString(),
            "error.isException" to "true"
        )

        // The caller's properties go in first, so any "error.*" key of theirs is overwritten by
        // the exception's value.
        val allProps = LinkedHashMap<String, String?>(properties)
        allProps.putAll(exceptionProps)

        log(message, LogLevel.Error, allProps)
    }

    suspend fun flushPending(drainAll: Boolean) {
        // Returns before taking the lock, so records keep waiting until both are set.
        val sessionInfo = sessionInfo ?: return
        val logSink = logSink ?: return

        val deadlockMessage = "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls."

        // Re-entrant locking from the same coroutine would never resume, so fail fast instead
        val holder = coroutineContext.hashCode()
        // The context hash identifies the caller; a match means this coroutine already holds the
        // lock.
        if (mutex.ownerHash == holder) {
            val exception = IllegalStateException(deadlockMessage)
            logException(deadlockMessage, exception)
            throw exception
        }

        mutex.ownerHash = holder
        // The batch is taken out of the queue under the lock, so another flush cannot take it too;
        // the send below runs without holding it and log calls can keep queuing meanwhile.
        val events = try {
            mutex.mutex.lock()
            try {
                // Example: with 1,200 queued, a periodic pass takes the first 500 and leaves 700;
                // drainAll takes all 1,200.
                pendingEvents.take(if (drainAll) Int.MAX_VALUE else 500).also {
                    pendingEvents.subList(0, it.size).clear()
                }
            } finally {
                mutex.mutex.unlock()
            }
        } finally {
            mutex.ownerHash = null
        }

        // An empty queue sends no request.
        if (events.isEmpty()) return

        // A submitEvent failure is swallowed, and the batch is not put back into the queue.
        try {
            val timeSeries = EventRequest(
                sessionInfo,
                events.map { it.toEvent() }
            )

            logSink.submitEvent(timeSeries)
        } catch (e: Exception) {
        } finally {
            // Sent or not, the taken events leave the queue
            val owner = coroutineContext.hashCode()
            if (mutex.ownerHash == owner) {
                val exception = IllegalStateException(deadlockMessage)
                logException(deadlockMessage, exception)
                throw exception
            }

            // Takes the same lock again, with the same re-entry check, before editing the shared
            // list.
            mutex.ownerHash = owner
            try {
                mutex.mutex.lock()
                try {
                    // Removes any queued records equal to ones in the sent batch.
                    pendingEvents.removeAll(events)
                } finally {
                    mutex.mutex.unlock()
                }
            } finally {
                mutex.ownerHash = null
            }
        }
    }

    /**
     * Same property keys as logException, logged at Warn level.
     */
    fun logWarning(message: String, exception: Throwable) {
        val properties = mapOf(
            "error.message" to exception.message,
            "error.stack" to exception.stackTraceToString(),
            "error.isException" to "true"
        )
        log(message, LogLevel.Warn, properties)
    }

    fun logWarningWith(message: String, properties: Map<String, String>, exception: Exception) {
        val exceptionProps = mapOf(
            "error.message" to exception.message,
            "error.stack" to exception.stackTraceToString(),
            "error.isException" to "true"
        )

        val allProps = LinkedHashMap<String, String?>(properties)
        allProps.putAll(exceptionProps)

        log(message, LogLevel.Warn, allProps)
    }

    // The other names callers use for this logger and its entry points (typealiases Logger,
    // Logger3 and VibrantLogger; SdkLogger forwards here).
    @JvmField val instance: RtkLogger = this
    /**
     * Both accessors return the single object, so every name leads to the same queue and state.
     */
    val shared: RtkLogger get() = this
    val default: RtkLogger get() = this

    /** For data with values of any type: they are logged as strings. */
    @JvmName("logAny")
    fun log(logMethod: String, logLevel: LogLevel, extras: Map<String, Any?>?) =
        log(logMethod, logLevel, extras?.mapValues { it.value?.toString() })

    /**
     * These one-line forms fix the level and pass no data.
     */
    fun log(message: String) = log(message, LogLevel.Info, null)
    fun logMessage(message: String) = log(message, LogLevel.Info, null)
    fun info(message: String) = log(message, LogLevel.Info, null)
    fun logInfo(message: String) = log(message, LogLevel.Info, null)
    fun d(message: String) = log(message, LogLevel.Debug, null)
    fun logDebug(message: String) = log(message, LogLevel.Debug, null)
    fun warn(message: String) = log(message, LogLevel.Warn, null)
    fun logWarn(message: String) = log(message, LogLevel.Warn, null)
    fun logWarning(message: String) = log(message, LogLevel.Warn, null)
    fun warn(message: String, exception: Exception) = logWarning(message, exception)
    fun error(message: String) = log(message, LogLevel.Error, null)
    fun logError(message: String) = log(message, LogLevel.Error, null)
    /** A value that no branch expects: logged as an error. */
    fun logUnexpected(message: String) = log(message, LogLevel.Error, null)
    fun error(message: String, exception: Throwable) = logException(message, exception)
    fun logError(message: String, exception: Throwable) = logException(message, exception)
    fun exception(message: String, exception: Throwable) = logException(message, exception)
    fun exceptionWithData(message: String, properties: Map<String, String>, exception: Exception) =
        logExceptionWith(message, properties, exception)
    fun logExceptionWithFields(message: String, properties: Map<String, String>, exception: Exception) =
        logExceptionWith(message, properties, exception)

    /** Sets the organization and project of the session: (projectId, organizationId). */
    fun setTags(projectId: String, organizationId: String) = updateSession(projectId, organizationId)

    /** Uploads everything queued and waits until that is done. */
    suspend fun flush() = launchAndAwait()
}
