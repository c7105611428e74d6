/*
 * Emits the payload string, wrapped in an envelope, on the producer's event flow.
 */
package unnamed

class PollEventEmitter(private val observable: Producer, private val payload: String) {
    suspend fun run() {
        observable.events.emit(EventEnvelope(EventPayload(payload, 2)))
    }
}
