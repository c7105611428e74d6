package unnamed

/** Log entry points some callers use. */
object LogHelpers {
    fun logMessage(message: String) = RtkLogger.logMessage(message)

    fun logTo(logger: RtkLogger, message: String) = logger.logMessage(message)
}
