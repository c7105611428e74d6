package unnamed

/**
 * Why a meeting call failed: a [code] and a [message]. Codes: 1000 invalid auth token, 1001
 * initialisation or socket connection failed, 1002 invalid base url, 1004 unauthorised participant,
 * 1005 connection timed out, 1006 meeting switch refused, 1003 anything else. An Exception, so the
 * meeting client's callbacks that take an exception take it too.
 */
open class MeetingError(val code: Int, override val message: String) : Exception(message) {
    override fun toString(): String = "${this::class.simpleName}($code, $message)"
}
