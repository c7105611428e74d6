/*
 * Asks a receive-only transport's server side to create consumers for a list of producers, then
 * completes the media renegotiation that follows. The whole exchange runs under the transport's
 * mutex, so two calls of this function never interleave their requests and replies. The steps go
 * in order: check cancellation and direction, wait for the connection, send a ConsumeRequest and
 * take the first ConsumeResponse, then build each consumer locally. It then sends the response's
 * offer and waits for the first RenegotiationAnswer.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList
import kotlin.coroutines.coroutineContext

internal suspend fun consumeProducers(transport: PeerTransport, producers: ArrayList<ProducerParams>): List<Any?> =
    transport.mutex.withLock {
        // Throws if the coroutine was cancelled while it waited for the lock.
        coroutineContext.ensureActive()
        Logger3.log("Consuming media producers", LogLevel.Info, mapOf("producers" to producers.toString()))
        if (transport.direction != TransportDirection.RecvOnly) {
            throw UnsupportedOperationException("Not a receiving transport")
        }

        // Wait until the transport is connected before requesting consumers.
        if (!transport.isConnected()) {
            transport.connectedSignal.deferred.await()
        }

        val consumers = ArrayList<Any?>()
        transport.outgoing.emit(Envelope(ConsumeRequest(producers)))
        // Replies are matched by payload type alone, so the mutex is what keeps them paired with
        // this request.
        val response = transport.incoming.first { it.payload is ConsumeResponse }.payload as ConsumeResponse

        for ((key, value) in response.consumers) {
            // The right-hand map wins, so any screenShare entry already in appData is replaced by
            // the flag.
            val appData = value.appData + mapOf("screenShare" to value.screenShare)
            val params = ConsumerParams(
                value.id,
                value.producerId,
                value.kind,
                value.screenShare,
                value.paused,
                value.rtpParameters,
                value.type,
                value.peerId,
                value.label,
                key.value,
                appData,
            )
            // Consumers are collected in the response map's iteration order.
            consumers.add(transport.consume(params))
        }

        transport.outgoing.emit(Envelope(RenegotiationRequest(response.offer)))
        val answer = transport.incoming.first { it.payload is RenegotiationAnswer }.payload as RenegotiationAnswer
        Logger3.log(
            "Received media transport renegotiation answer",
            LogLevel.Info,
            mapOf("answer" to answer.toString())
        )
        // The answer is only logged, and the consumers are returned once it has arrived.
        consumers
    }
