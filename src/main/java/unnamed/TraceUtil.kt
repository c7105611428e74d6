package unnamed

/** Async trace sections of the SFU client, keyed by a cookie. */
object TraceUtil {
    @JvmStatic fun beginAsync(cookie: Int, name: String) = LogUtil.beginAsyncTrace(cookie, name)
    @JvmStatic fun endAsync(cookie: Int, name: String) = LogUtil.endAsyncTrace(cookie, name)
}
