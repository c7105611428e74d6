/*
 * Builds a coroutine block that either pauses or resumes a consumer. Each direction first logs the
 * request with the consumer id. Then, only if the consumer is not closed, it sets the paused flag,
 * calls pause on the producer session cast to TrackWrapper, and emits HIDE or SHOW to the
 * observer. A closed consumer only gets a second log line.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.Collections

/** Pauses or resumes [consumer] and notifies its observer, unless the consumer is closed. */
fun setConsumerPaused(paused: Boolean, consumer: Consumer): suspend CoroutineScope.() -> Unit = {
    val consumerId = consumer.id
    if (paused) {
        LogUtil.log(
            "Consumer paused",
            LogLevel.Info,
            Collections.singletonMap("consumerId", consumerId)
        )
        // The request is logged before this check, so a closed consumer logs both the request and
        // the ignore message, and its state and observer stay untouched.
        if (!(consumer.closed)) {
            consumer.paused = true
            (consumer.producerSession as TrackWrapper).pause(false)
            consumer.observer.emit(ConsumerStateMessage(ChatAction.HIDE))
        } else {
            LogUtil.log(
                "Consumer pause ignored because it is closed",
                LogLevel.Info,
                Collections.singletonMap("consumerId", consumerId)
            )
        }
    } else {
        LogUtil.log(
            "Consumer resumed",
            LogLevel.Info,
            Collections.singletonMap("consumerId", consumerId)
        )
        if (!(consumer.closed)) {
            consumer.paused = false
            (consumer.producerSession as TrackWrapper).pause(true)
            consumer.observer.emit(ConsumerStateMessage(ChatAction.SHOW))
        } else {
            LogUtil.log(
                "Consumer resume ignored because it is closed",
                LogLevel.Info,
                Collections.singletonMap("consumerId", consumerId)
            )
        }
    }
}
