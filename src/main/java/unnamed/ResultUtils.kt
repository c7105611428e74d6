package unnamed

/** Another name callers use for the trace helpers. */
typealias ResultUtils = TraceUtils
