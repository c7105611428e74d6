/*
 * Collects flow values and reacts according to kind: 0 passes them to an Action, 1 logs that a
 * Consumer's track ended and posts TrackEndedEvent, 2 refreshes a MediaSession unless its scope is
 * in ClosedState, and any other kind passes each value to handleEvent as a Session2. handleEvent
 * treats the owner as a RealtimePeer: transport state changes update the peer's state and its
 * connectedSignal deferred, data channel events are announced, and channel messages are parsed as
 * JSON chunks and fed to one MessageAssembler per channel label until a whole message can be
 * emitted.
 */
package unnamed

import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class MediaEventHandler(val kind: Int, val owner: Any) : FlowCollector<Any?> {
    suspend fun handleEvent(sn: Session2) {
        val event = sn.event
        if (event is ConnectionStateEvent) {
            val connectionState = RoomState.of(event.state)
            val peer3 = owner as RealtimePeer
            // A repeated identical state is ignored entirely: no log, no signal change and no
            // event.
            if (connectionState != peer3.state) {
                val data = mapOf(
                    "direction" to peer3.kind.name,
                    "state" to connectionState.name
                )
                AppLogger.log("Media transport connection state changed", LogLevel.Info, data)
                peer3.state = connectionState

                // Ordinals 0 and 1 re-arm the signal, 2 completes it and 3 fails it; any other
                // ordinal leaves the signal as it is.
                when (connectionState.ordinal) {
                    0, 1 -> {
                        // A settled connection deferred is replaced so later waiters get a fresh one
                        val current = peer3.connectedSignal.value
                        if (current.isCompleted) {
                            // compareAndSet replaces the deferred only if no other coroutine
                            // swapped it first; the new deferred is a child of parentJob.
                            peer3.connectedSignal.compareAndSet(current, CompletableDeferred(peer3.parentJob))
                        }
                    }
                    // Completing an already settled deferred has no effect, so ordinal 2 after a
                    // failure leaves it failed until ordinal 0 or 1 replaces it.
                    2 -> peer3.connectedSignal.value.complete(Unit)
                    3 -> peer3.connectedSignal.value.completeExceptionally(IllegalStateException("Transport connection failed"))
                }
                if (!peer3.closed.isClosed()) {
                    peer3.eventChannel.emit(Event(TransportStateChanged(connectionState)))
                }
            }
            return
        }
        if (event is DataChannelEvent) {
            val peer = owner as RealtimePeer
            if (!peer.closed.isClosed()) {
                peer.eventChannel.emit(Event(DataChannelUpdate()))
            }
            return
        }
        if (event !is DataChannelMessageEvent) {
            return
        }
        val data = event.data
        val channel = data["channel"]!! as MediaDataChannel
        val peer = owner as RealtimePeer
        // The lock makes the lookup and insert one step, so concurrent messages on one label share
        // a single assembler.
        val assembler = peer.channelLock.withLock {
            peer.assemblers.getOrPut(channel.label()) { MessageAssembler(channel) }
        }
        val message = data["message"]!! as String
        val fields = mapOf(
            "channelId" to channel.dataChannel.id().toString(),
            "channelLabel" to channel.label(),
            "message" to message
        )
        AppLogger.log("Media data channel message received", LogLevel.Debug, fields)
        val chunk = try {
            Json.decodeFromString(MessageChunk.serializer(), message)
        } catch (e: Exception) {
            AppLogger.error("Failed to parse media data channel message chunk", e)
            // A chunk that is not valid JSON is logged and dropped, and the assembler is left
            // unchanged.
            return
        }
        try {
            // Null until every chunk of the message has arrived
            val parsedMessage = assembler.addChunk(chunk)
            if (parsedMessage != null) {
                // The payload carries the assembler, not the raw channel, under the "channel" key.
                val payload = mapOf("channel" to assembler, "parsedMessage" to parsedMessage)
                (owner as RealtimePeer).eventChannel.emit(Event(DataChannelMessage(payload)))
            }
        } catch (e: Exception) {
            AppLogger.error("Failed to assemble media data channel message chunks", e)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as Action).accept(value)
            1 -> {
                val consumer = owner as Consumer
                AppLogger.log("Consumer track ended", LogLevel.Info, Collections.singletonMap("consumerId", consumer.id))
                consumer.handler.emit(Event(TrackEndedEvent))
            }
            2 -> {
                val mediaSession = owner as MediaSession
                // A closed session is not refreshed; the true argument is passed to refresh
                // unchanged.
                if (mediaSession.scope.currentState() !is ClosedState) {
                    mediaSession.refresh(true)
                }
            }
            else -> handleEvent(value as Session2)
        }
    }
}
