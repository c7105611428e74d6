/*
 * Turns incoming session parameters into a media consumer for one track request and reports the
 * outcome through a CompletableDeferred. It registers the session's inbox and outbox entries under
 * the session id, activates the track, builds and stores the consumer, then logs and emits
 * transport events. The companion job is cancelled on success, on a closed track, on cancellation
 * and on any caught exception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

class MediaConsumerCreator(
    val job: Job,
    val ds: CompletableDeferred<Consumer>,
    val transportError: TransportException,
    val transport: PeerTransport,
    val request: TrackRequest2
) : suspend (SessionParams) -> Unit {
    /** The transport's form: the same with its result holder, and the (unused) completion last. */
    constructor(
        job: Job,
        ds: ResultHolder,
        transportError: TransportException,
        transport: PeerTransport,
        request: TrackRequest2,
        completion: Continuation<*>?
    ) : this(job, @Suppress("UNCHECKED_CAST") (ds as CompletableDeferred<Consumer>), transportError, transport, request)

    override suspend fun invoke(params: SessionParams) {
        val job = this.job
        val ds = this.ds
        val transportError = this.transportError
        try {
            val track = params.track
            val trackState = track?.let { track ->
                Coroutines.stateOf(track)
            }
            // A track in the ClosedTrack state ends the call early: the job is cancelled and the
            // deferred fails with the stored transportError, and no maps are touched. A null track
            // gives a null state and passes this check, but then fails at track!! below, landing
            // in the Exception branch with the same error.
            if (trackState is ClosedTrack) {
                job.cancel(null)
                ds.completeExceptionally(transportError)
                return
            }

            val id = params.id
            val context = this.transport.context
            (this.transport.binding.inbox as LinkedHashMap<Any?, Any?>).put(id, params.inboxEntry)
            (this.transport.binding.outbox as LinkedHashMap<Any?, Any?>).put(id, params.outboxEntry)
            (track!! as TrackWrapper).setActive(true)
            val consumerParams = ConsumerParams(
                this.request.id,
                this.request.producerId,
                this.request.producingPeerId,
                this.request.label,
                (track as TrackWrapper).details(),
                this.request.paused,
                this.request.type,
                this.request.appData,
                id,
                this.transport.binding,
                track,
                PeerTransport.trackTimestamp(this.transport, track)
            )
            val consumer = Consumer(consumerParams, context)
            this.transport.consumers.put(ConsumerKey(this.request.id), consumer)
            PeerTransport.observeConsumer(this.transport, consumer, context)

            RtkLogger.log("Media consumer created",
                LogLevel.Info,
                mapOf("producerId" to this.request.producerId,
                "trackId" to this.request.trackId,
                "producingPeerId" to this.request.producingPeerId,
                "kind" to this.request.kind.name))
            this.transport.events.emit(TransportUpdate(ConsumerEvent(consumer)))

            // End-to-end encrypted consumers announce themselves with a second event.
            val e2ee = this.request.appData["e2ee"]
            // Only a Boolean true under "e2ee" emits the second event. A missing key, the string
            // "true" or any other non-Boolean value is dropped by the safe cast.
            if ((e2ee as? Boolean) == true) {
                this.transport.events.emit(TransportUpdate(E2eeConsumerEvent()))
            }
            // The job is cancelled before the deferred completes, so any waiter resumed by
            // complete already sees the job cancelled.
            job.cancel(null)
            ds.complete(consumer)
        } catch (cancellation: CancellationException) {
            job.cancel(null)
            ds.completeExceptionally(cancellation)

            // The deferred is failed before the cancellation is rethrown, so the caller's
            // coroutine still cancels. This branch must stay ahead of the Exception branch, which
            // would otherwise catch the cancellation and report transportError instead.
            throw cancellation
        } catch (exp: Exception) {
            RtkLogger.logException("Failed to create media consumer", exp)
            job.cancel(null)
            ds.completeExceptionally(transportError)
        }
    }
}
