package unnamed

import android.os.Build
import android.os.Trace

/**
 * The SDK's logging entry points. A logger (RtkLogger) implements this type; the static helpers
 * take the logger as an optional first argument, as the callers pass it, and send every line to
 * [sink] with its level.
 */
interface LogUtil {
    companion object {
        /**
         * Receives every line: message, level and extra data. By default the SDK logger,
         * RtkLogger, which hands it to its local handler ("RTKitLog::" lines, when enabled) and
         * queues it for upload.
         */
        @JvmStatic
        var sink: (String, LogLevel, Map<String, *>?) -> Unit = { message, level, data ->
            RtkLogger.log(message, level, data?.mapValues { it.value?.toString() })
        }

        @JvmStatic fun log(message: String, level: LogLevel, data: Map<String, *>?) = sink(message, level, data)

        @JvmStatic fun log(message: String) = sink(message, LogLevel.Info, null)
        @JvmStatic fun log(logger: Any?, message: String) = sink(message, LogLevel.Info, null)
        @JvmStatic fun debug(message: String) = sink(message, LogLevel.Debug, null)
        @JvmStatic fun debug(logger: Any?, message: String) = sink(message, LogLevel.Debug, null)
        @JvmStatic fun d(message: String) = sink(message, LogLevel.Debug, null)
        @JvmStatic fun logDebug(message: String) = sink(message, LogLevel.Debug, null)
        @JvmStatic fun info(message: String) = sink(message, LogLevel.Info, null)
        @JvmStatic fun info(logger: Any?, message: String) = sink(message, LogLevel.Info, null)
        @JvmStatic fun logInfo(logger: Any?, message: String) = sink(message, LogLevel.Info, null)
        @JvmStatic fun warn(message: String) = sink(message, LogLevel.Warn, null)
        @JvmStatic fun warn(logger: Any?, message: String) = sink(message, LogLevel.Warn, null)
        @JvmStatic fun logWarn(logger: Any?, message: String) = sink(message, LogLevel.Warn, null)
        @JvmStatic fun logTo(logger: Any?, message: String) = sink(message, LogLevel.Warn, null)
        @JvmStatic fun error(message: String) = sink(message, LogLevel.Error, null)
        @JvmStatic fun error(logger: Any?, message: String) = sink(message, LogLevel.Error, null)
        @JvmStatic fun logError(message: String) = sink(message, LogLevel.Error, null)
        @JvmStatic fun error(message: String, e: Throwable?) =
            if (e == null) sink(message, LogLevel.Error, null) else logException(message, e)

        /** Logs at Error with the exception's message and stack, as the SDK logger does. */
        @JvmStatic fun logException(message: String, e: Throwable) = sink(message, LogLevel.Error, errorData(e))

        @JvmStatic fun logWarning(message: String, e: Throwable) = sink(message, LogLevel.Warn, errorData(e))

        private fun errorData(e: Throwable): Map<String, *> = mapOf(
            "error.message" to e.message,
            "error.stack" to e.stackTraceToString(),
            "error.isException" to "true"
        )

        /** Trace section names are limited to 127 characters. */
        @JvmStatic fun traceName(name: String): String = if (name.length <= 127) name else name.substring(0, 127)

        @JvmStatic fun beginAsyncTrace(cookie: Int, name: String) {
            if (Build.VERSION.SDK_INT >= 29) Trace.beginAsyncSection(traceName(name), cookie)
        }

        @JvmStatic fun endAsyncTrace(cookie: Int, name: String) {
            if (Build.VERSION.SDK_INT >= 29) Trace.endAsyncSection(traceName(name), cookie)
        }
    }
}
