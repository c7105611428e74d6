package unnamed

import java.util.concurrent.CancellationException

/** A cancellation with [message] that keeps [cause] attached. */
fun CancellationException(message: String?, cause: Throwable?): CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)
