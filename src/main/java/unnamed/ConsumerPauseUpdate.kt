package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Brings a consumer's pause state in line with its producer's broadcast state ([kind] 0). */
class ConsumerPauseUpdate(
    private val meeting: MediaRoomController,
    private val consumer: Consumer,
    private val producerState: ProducerState,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Through the SFU client, so the service pauses or resumes the consumer too.
        meeting.mediaController.setConsumerPaused(consumer, producerState.paused)
    }
}
