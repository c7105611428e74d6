package unnamed

/** The media transport's logger, under the name the transport code gives it; ArmenianLower is the logger it hands on. */
object NumberingSystem {
    @JvmField val ArmenianLower = RtkLogger

    fun log(message: String, level: LogLevel, data: Map<String, Any?>?) = RtkLogger.log(message, level, data)
}
