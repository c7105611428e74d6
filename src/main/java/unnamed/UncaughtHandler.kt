package unnamed

/** Logs an uncaught exception (with its thread) and hands it on to the handler that was there before. */
class UncaughtHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        SdkLogger.logException("Uncaught exception on thread ${thread.name}", exception)
        previous?.uncaughtException(thread, exception)
    }
}
