package unnamed

/** The service answered with a non-2xx status; [error] is the body's error when it had one. */
class HttpFailure(val status: Int, val error: ApiError?) : Failure() {
    override fun describe(): String = "HTTP $status" + (error?.message?.let { ": $it" } ?: "")
}
