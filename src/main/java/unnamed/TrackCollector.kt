package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Watches a consumer's track (kind 1): when the track ends, the consumer's observers hear trackEnded. */
class TrackCollector(val kind: Int, val consumer: Consumer) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is TrackEnded) {
            (consumer.observer as MutableSharedFlow<Any?>).emit(Event(EventType.trackEnded))
        }
    }
}
