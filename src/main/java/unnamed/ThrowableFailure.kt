package unnamed

/** The call or the decoding of its answer threw. */
class ThrowableFailure(val cause: Exception) : Failure() {
    override fun describe(): String = "Request failed: ${cause.message ?: cause.javaClass.name}"
}
