package unnamed

/** Another name callers use for the SDK's logging entry points. */
typealias AppLog = LogUtil
