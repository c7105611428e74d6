package unnamed

/** Async trace sections of the meeting client: a begin and its end share a name and a cookie. */
object TraceUtils {
    fun beginAsync(cookie: Int, name: String) = LogUtil.beginAsyncTrace(cookie, name)

    fun endAsync(cookie: Int, name: String) = LogUtil.endAsyncTrace(cookie, name)

    fun beginSection(cookie: Int, name: String) = LogUtil.beginAsyncTrace(cookie, name)

    fun endSection(cookie: Int, name: String) = LogUtil.endAsyncTrace(cookie, name)

    fun beginTrace(cookie: Int, name: String) = LogUtil.beginAsyncTrace(cookie, name)

    fun endTrace(cookie: Int, name: String) = LogUtil.endAsyncTrace(cookie, name)

    /** A section name within the platform's length limit. */
    fun sectionName(name: String): String = LogUtil.traceName(name)
}
