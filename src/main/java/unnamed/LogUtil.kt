package unnamed

import android.os.Build
import android.os.Trace

/**
 * The SDK's logging entry points. A logger (RtkLogger) implements this type; the static helpers
 * take the logger as an optional first argument, as the callers pass it, and send every line to
 * RtkLogger with its level.
 */
interface LogUtil {
    companion object {
        /** Hands every line to the SDK logger, RtkLogger, with the data's values as strings. */
        private fun sink(message: String, level: LogLevel, data: Map<String, *>?) =
            RtkLogger.log(message, level, data?.mapValues { it.value?.toString() })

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

        /** Logs at Error with the exception's message and stack. */
        @JvmStatic fun logException(message: String, e: Throwable) = RtkLogger.logException(message, e)

        @JvmStatic fun logWarning(message: String, e: Throwable) = RtkLogger.logWarning(message, e)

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
