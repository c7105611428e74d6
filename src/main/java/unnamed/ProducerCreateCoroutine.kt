/*
 * Creates a media producer on a send-only transport. It checks the request, waits for the
 * connection, gets a local offer from the handler, sends a produce payload through the outbox and
 * suspends until a ResponseMessage arrives on the inbox. The server's answer and producer id build
 * the Producer, which is registered, observed in the transport scope and announced with
 * ProducerCreated. An E2EE activation event follows only when requested and a sender exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal suspend fun ProducerCreateCoroutine(transport: PeerTransport, request: ProduceRequest): Producer =
    transport.mutex.withLock {
        // Checks run in order: a missing track fails first, then a non-sending transport, then an
        // ended track.
        val source = request.track ?: throw Exception("TypeError: Missing Track")
        if (transport.direction != TransportDirection.SendOnly) throw UnsupportedOperationException("Not a sending transport")
        if (trackState(source) is EndedTrack) throw IllegalStateException("Track ended")
        if (!transport.isConnected()) {
            // wait until the transport has finished connecting
            transport.connectionState.deferred.await()
        }
        val handler = transport.handler
        val encodings = request.encodings ?: emptyList()
        request.mediaOptions1?.get("screenShare")
        val internal = handler.send(
            SendOptions(
                request.track,
                request.codec,
                encodings,
                request.mediaOptions2,
            )
        )
        val sdp = internal.offer
        // Pairs are put in order, so a "mid" key in mediaOptions1 replaces the handler's mid; with
        // options {"mid": "x"}, "x" is sent.
        val merged = mutableMapOf<String, Any?>(
            "mid" to internal.mid,
            *(request.mediaOptions1?.toList().orEmpty().toTypedArray()),
        )
        val payload = mapOf<String, Any?>(
            "offer" to sdp,
            "kind" to (request.track as TrackWrapper).kind(),
            "paused" to false,
            "appData" to merged,
            "codecOptions" to request.mediaOptions2,
            "producingTransportId" to transport.transportId,
        )
        transport.outbox.emit(ResourceHandle(ProducePayload(payload)))

        // wait for the server's answer to the produce request
        val response = transport.inbox.first { it.value is ResponseMessage }
        val message = response.value as ResponseMessage
        val answer = message.data["answer"] as SessionDescription
        val producerId = message.data["producerId"] as String
        // The returned local id is later the key for looking up this producer's sender.
        val localId = internal.applyAnswer(answer)

        val producer = Producer(
            ProducerOptions(
                producerId,
                localId,
                request.track,
                false,
                true,
                false,
                transport.handler,
                request.mediaOptions1 ?: emptyMap(),
            ),
            transport.scope,
        )
        MediaLog.log(
            "Media producer created",
            LogLevel.Info,
            mapOf("kind" to producer.kind.name, "producerId" to producer.id),
        )
        transport.producers[ProducerId(producerId)] = producer
        // UNDISPATCHED runs observeProducer at once in this thread until its first suspension, so
        // observation starts before ProducerCreated is emitted.
        transport.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.observeProducer(producer)
        }
        transport.outbox.emit(ResourceHandle(ProducerCreated(producer)))

        val e2ee = request.mediaOptions1?.get("e2ee")
        // Only a Boolean true enables this; null, false or a string "true" skip it.
        if ((e2ee as? Boolean) == true) {
            // activation is only announced once a sender exists for this local id
            if (transport.handler.senders[localId]?.sender() != null) {
                transport.outbox.emit(ResourceHandle(E2eeProducerActivated()))
            } else {
                MediaLog.log(
                    "Media E2EE producer activation was not emitted because sender is missing",
                    LogLevel.Warn,
                    mapOf("localId" to localId),
                )
            }
        }
        // Returned only after registration and every event emission have finished.
        producer
    }
