/*
 * Holds one consumed media track with its ids, pause state and app data, and reports its closing
 * through a shared flow. The constructor copies Options, requires a track and reads the media kind
 * from it, then starts a coroutine on the given scope. close runs once: it logs the reason, marks
 * the consumer closed, and emits a close event on observer. A later close call does nothing and
 * returns at once.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Consumer {
    public final String id;
    public final String localId;
    public final TrackHandle track;
    public final MediaKind kind;
    public final String producerId;
    public final Long ssrc;
    public final String peerId;
    public final String transportId;
    public final ParticipantBinding handler;
    /**
     * Always true after construction, so close does not stop the track.
     */
    public final boolean reuseTrack;
    public final LinkedHashMap appData;
    /**
     * Set by close and never cleared.
     */
    public boolean closed;
    public boolean paused;
    /**
     * Stream of consumer events such as close; it keeps no replay and has seven buffer slots, and
     * emitters suspend when those are full.
     */
    public final MutableSharedFlow observer;

    public Consumer(Options options, CoroutineScope scope) {
        RtkLogger logger = RtkLogger.INSTANCE;

        // Dereferences scope so that a null scope fails here, before any field is assigned.
        scope.getClass();
        this.id = options.id;
        this.localId = options.localId;
        TrackHandle track = options.track;

        // A consumer cannot be built without a track, since kind is read from it just below.
        if (track == null) {
            Requirements.fail("ConsumerOptions.track must not be null");
            throw null;
        }

        this.track = track;
        // The track must be a TrackWrapper, or this cast throws ClassCastException.
        this.kind = ((TrackWrapper) this.track).getKind();
        this.paused = options.paused;
        this.appData = options.appData;
        this.handler = options.handler;
        this.observer = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
        this.producerId = options.producerId;
        this.ssrc = options.ssrc;
        this.peerId = options.peerId;
        this.transportId = options.transportId;
        this.reuseTrack = true;

        // Starts a MultiSuspendLambda in mode 2 for this consumer on the caller's scope, with the
        // context and start arguments left at their defaults.
        BuildersKt.launch$default(scope, null, null, new MultiSuspendLambda(this, null, 2), 3, null);
    }

    public final Object close(String reason, ContinuationImpl completion) {
        RtkLogger logger = RtkLogger.INSTANCE;

        // A repeated close returns Unit.INSTANCE without logging, stopping the track or emitting again.
        if (this.closed) {
            return Unit.INSTANCE;
        }

        Map mapOf = Collections.singletonMap("reason", reason);

		mapOf.getClass();

        RtkLogger.log("Consumer closed", LogLevel.Info, mapOf);

        // closed is set before the suspending emit, so a second close that arrives while the emit
        // waits returns Unit at once.
        this.closed = true;

        if (!reuseTrack) {
            try {
                ((TrackWrapper) track).stop();
            } catch (Exception e) {
                Map mapOfSortedByKeys = Collections.singletonMap("consumerId", this.id);
                mapOfSortedByKeys.getClass();
                logger.logExceptionWith("Failed to stop consumer track", mapOfSortedByKeys, e);
            }
        }

        Event event = new Event((Object) new Payload(reason, 2));
        // Returns whatever emit returns, so the caller gets the suspension marker when the buffer
        // is full.
        return this.observer.emit(event, completion);
    }

    /** The same close, for callers that hold a plain continuation. */
    public final Object close(String reason, kotlin.coroutines.Continuation completion) {
        // Throws ClassCastException unless completion is a ContinuationImpl.
        return close(reason, (ContinuationImpl) completion);
    }

    /** The consumer's track, under the name the pause coroutine gives it. */
    public final TrackHandle getProducerSession() {
        return this.track;
    }

    public final String getId() {
        return this.id;
    }

    public final MediaKind getKind() {
        return this.kind;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final String toString() {
        String displayId = ConsumerId2.toDisplayString(this.id);
        String displayProducerId = ConsumerId.toDisplayString(this.producerId);
        boolean closed = this.closed;
        boolean paused = this.paused;

        // Ids are printed in their display form, not as the raw stored strings.
        StringBuilder builder = StringHelper.build("Consumer(id='", displayId, "', localId='", this.localId, "', producerId='");

        builder.append(displayProducerId);
        builder.append("', closed=");
        builder.append(closed);
        builder.append(", _handler=");
        builder.append(this.handler);
        builder.append(", track=");
        builder.append(this.track);
        builder.append(", _reuseTrack=");
        builder.append(this.reuseTrack);
        builder.append(", paused=");
        builder.append(paused);
        builder.append(", peerId='");
        StringHelper.appendStrings(builder, this.peerId, "', transportId='", this.transportId, "', appData=");

        builder.append(this.appData);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", ssrc=");
        builder.append(this.ssrc);
        builder.append(", observer=");
        builder.append(this.observer);
        builder.append(")");
        return builder.toString();
    }
}
