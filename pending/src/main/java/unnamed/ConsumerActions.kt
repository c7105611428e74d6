package unnamed

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Pauses the consumer's track (see setConsumerPaused). */
suspend fun Consumer.pause() = coroutineScope { setConsumerPaused(true, this@pause)(this) }

/** Resumes the consumer's track (see setConsumerPaused). */
suspend fun Consumer.resume() = coroutineScope { setConsumerPaused(false, this@resume)(this) }

/** Closes the consumer with the reason, as Consumer.close does for Java callers. */
suspend fun Consumer.close(reason: String): Any? = suspendCoroutineUninterceptedOrReturn { closeWith(reason, it) }
