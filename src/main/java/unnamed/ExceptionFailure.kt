package unnamed

import java.io.IOException

/** The call failed on the network (no answer). */
class ExceptionFailure(val cause: IOException) : Failure() {
    override fun describe(): String = "Network error: ${cause.message ?: cause.javaClass.name}"
}
