package unnamed

/** Severity of an SDK log line; the order is the filtering order (a minimum level by ordinal). */
enum class LogLevel {
    Debug,
    Info,
    Warn,
    Error
}
