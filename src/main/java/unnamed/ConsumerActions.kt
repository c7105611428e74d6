package unnamed

import kotlinx.coroutines.coroutineScope

/** Pauses the consumer's track (see setConsumerPaused). */
suspend fun Consumer.pause() = coroutineScope { setConsumerPaused(true, this@pause)(this) }

/** Resumes the consumer's track (see setConsumerPaused). */
suspend fun Consumer.resume() = coroutineScope { setConsumerPaused(false, this@resume)(this) }
