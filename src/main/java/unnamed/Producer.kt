/*
 * Wraps one local media track that a Handler2 sends, keeps its paused and closed state, and
 * reports changes as Event values on a shared flow. On construction, and again after each track
 * replacement, a coroutine in the given scope watches the current track's ready states and emits
 * trackEnded when it ends. close, closeLocally and replaceTrack run under one mutex and check the
 * ClosedFlag first, so only the first close logs and emits a closed event. Depending on the
 * options, pause and resume either toggle the track's enabled state or swap a null track into the
 * handler. The events property exposes the same flow with closed events rewritten as
 * ProducerClosedEvent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("KotlinConstantConditions")
class Producer(options: ProducerOptions, private val scope: CoroutineScope) {
    // Closed flag.
    private val _closed = ClosedFlag()
    /**
     * Reassigned only by replaceTrack, under the mutex, after the previous track has been handed
     * to stopTrack.
     */
    var track: MediaTrack
    var paused: Boolean = false
    private val stopTracks: Boolean
    private val disableTrackOnPause: Boolean
    private val zeroRtpOnPause: Boolean
    /**
     * Serializes close, closeLocally and replaceTrack so a replacement cannot interleave with a
     * close; pause and resume do not take it.
     */
    private val _mutex = Mutex()
    /**
     * Created with no replay and no extra buffer, so an event emitted while nobody collects is
     * dropped, and emit suspends until every current subscriber has taken the event.
     */
    private val observer: MutableSharedFlow<Event>
    /**
     * Holds the coroutine watching the current track; close and closeLocally cancel it and
     * replaceTrack relaunches it.
     */
    private var job: Job? = null
    /**
     * Producer id.
     */
    val id: String
    /**
     * Local id.
     */
    val localId: String
    /**
     * Media kind.
     */
    val kind: MediaKind
    /**
     * App custom data.
     */
    val appData: Map<String, Any?>
    /**
     * Handler that sends the track.
     */
    val handler: Handler2

    init {
        _closed.value = 0
        id = options.id
        localId = options.localId
        track = options.track
        stopTracks = options.stopTracks
        disableTrackOnPause = options.disableTrackOnPause
        zeroRtpOnPause = options.zeroRtpOnPause
        kind = (track as MediaTrackImpl).kind
        // Starts paused only when disableTrackOnPause is set and the incoming track is already
        // disabled; a disabled track with disableTrackOnPause false gives paused false.
        paused = disableTrackOnPause && (track as MediaTrackImpl).rtcTrack.enabled().not()
        appData = options.appData
        handler = options.handler
        observer = MutableSharedFlow()
        job?.cancel()
        // The local copy pins the collector to this track even after the track field changes.
        val watchedTrack = track
        job = scope.launch {
            // Reports when the watched track ends.
            watchedTrack.readyStates.collect { state ->
                if (state is TrackEnded) {
                    observer.emit(Event(EventType.trackEnded))
                }
            }
        }
    }
    /** Closes the Producer when its owner drops it. */
    suspend fun close() = close("Manually closed")

    /**
     * Closes the Producer.
     */
    suspend fun close(reason: String) {
        _mutex.withLock {
            // A false result from markClosed ends the call without logging, stopping anything or
            // emitting, so repeated closes are no-ops.
            if (!_closed.markClosed()) {
                return@withLock
            }
            Logger.log("Producer closed", LogLevel.Info, mapOf("reason" to reason))
            job?.cancel()
            job = null
            stopTrack()
            // Emit observer event.
            if (reason == "transport closed" || reason == "disconnection cleanup") {
                withContext(Dispatchers.IO) {
                    observer.emit(Event(EventType.closed, reason))
                }
            } else {
                // A failure of stopSending is held until the closed event is emitted, so
                // subscribers see the close before the exception reaches the caller; data stays
                // null in that case.
                var error: Exception? = null
                var data: UiState? = null
                try {
                    data = handler.stopSending(localId)
                } catch (caught: Exception) {
                    error = caught
                }
                withContext(Dispatchers.IO) {
                    observer.emit(Event(EventType.closed, reason, data))
                }
                if (error != null) {
                    throw error
                }
            }
        }
    }
    /**
     * Locally closes the Producer.
     */
    suspend fun closeLocally(reason: String?) {
        // Unlike close, it neither stops the track nor calls the handler; it only marks, cancels
        // the watcher and emits.
        _mutex.withLock {
            if (!_closed.markClosed()) {
                return@withLock
            }
            Logger.log("Producer closed locally", LogLevel.Info, mapOf<String, Any?>("reason" to reason))
            job?.cancel()
            job = null
            // Emit observer event.
            withContext(Dispatchers.IO) {
                observer.emit(Event(EventType.closed, reason))
            }
        }
    }
    /**
     * Stops the Producer track.
     */
    private fun stopTrack() {
        try {
            // Failures are logged and swallowed so closing and replacing continue.
            if (stopTracks) {
                (track as MediaTrackImpl).stop()
            }
        } catch (error: Exception) {
            Logger.logExceptionWith(
                "Failed to stop producer track",
                mapOf(
                    "producerId" to id),
                error)
        }
    }
    /**
     * Pauses sending media.
     */
    suspend fun pause() {
        Logger.log(
            "Producer paused",
            LogLevel.Info,
            mapOf(
                "producerId" to id))

        if (_closed.isClosed()) {
            Logger.log(
                "Producer pause ignored because it is closed",
                LogLevel.Info,
                mapOf(
                    "producerId" to id))
            return
        }

        // With zeroRtpOnPause the handler is given a null track so no media is sent; resume hands
        // the stored track back.
        paused = true
        if (disableTrackOnPause) {
            (track as MediaTrackImpl).setEnabled(false)
        }

        if (zeroRtpOnPause) {
            handler.replaceTrack(localId, null)
        }

        // Emit observer event.
        observer.emit(Event(EventType.paused))
    }
    /**
     * Replaces the current track.
     */
    suspend fun replaceTrack(newTrack: MediaTrack?) {
        _mutex.withLock {
            Logger.log(
                "Producer replacing track",
                LogLevel.Info, mapOf(
                    "trackId" to (newTrack?.let { (it as MediaTrackImpl).rtcTrack.id() } ?: "")))

            // A closed producer still stops a non-null replacement when stopTracks is set, so the
            // caller's new track is not left running, and then fails with IllegalStateException.
            if (_closed.isClosed()) {
                if (newTrack != null && stopTracks) {
                    try {
                        (newTrack as MediaTrackImpl).stop()
                    } catch (error: Exception) {
                        Logger.logException(
                            "Failed to stop replacement track",
                            error)
                    }
                }

                throw IllegalStateException("Producer closed")
            } else if ((newTrack != null) && newTrack.readyState is TrackEnded) {
                throw IllegalStateException("Track ended")
            }

            // Passing the current track changes nothing. A null track never equals the non-null
            // current one, so null falls through to requireNotNull and fails with
            // IllegalArgumentException.
            if (newTrack == this.track) {
                Logger.logMessage("Producer track replacement ignored because it is unchanged")
                return
            }

            requireNotNull(newTrack) { "replaceTrack: newTrack must not be null" }
            // Replace the sending track unless RTP is zeroed while paused.
            if (!zeroRtpOnPause || paused.not()) {
                handler.replaceTrack(localId, newTrack)
            }
            // Stop the previous track and use the provided one.
            stopTrack()
            this.track = newTrack

            // Match the new track's enabled state to the paused state.
            if (disableTrackOnPause) {
                (newTrack as MediaTrackImpl).setEnabled(!paused)
            }
            // Restart watching the current track.
            job?.cancel()
            // Watching starts over on the new track, so an end event from the replaced track is no
            // longer reported.
            val watchedTrack = track
            job = scope.launch {
                // Reports when the watched track ends.
                watchedTrack.readyStates.collect { state ->
                    if (state is TrackEnded) {
                        observer.emit(Event(EventType.trackEnded))
                    }
                }
            }
        }
    }



    /**
     * Resume producing.
     */
    suspend fun resume() {
        Logger.log(
            "Producer resumed",
            LogLevel.Info,
            mapOf(
                "producerId" to id))

        if (_closed.isClosed()) {
            Logger.log(
                "Producer resume ignored because it is closed",
                LogLevel.Info,
                mapOf(
                    "producerId" to id))
            return
        }

        // Mirrors pause: it clears the flag, re-enables the track if pausing disabled it, and
        // restores the handler's track if pausing zeroed it.
        paused = false
        if (disableTrackOnPause) {
            (track as MediaTrackImpl).setEnabled(true)
        }

        if (zeroRtpOnPause) {
            handler.replaceTrack(localId, track)
        }

        // Emit observer event.
        observer.emit(Event(EventType.resumed))
    }




    /** The closed flag, as the SFU lambdas read it. */
    @JvmField val closedFlag: ClosedFlag = _closed

    /** The producer id, as the stream registry reads it. */
    val producerId: String
        get() = id

    /** The closed flag, as the stats code reads it. */
    val closeFlag: ClosedFlag
        get() = _closed

    /**
     * The observer's events as the SFU client reads them: a close comes as a ProducerClosedEvent
     * with its reason and the renegotiation the handler left; an emitted event goes to the observer.
     */
    val events: ObserverEvents
        get() = ObserverEvents(observer, observer.map {
            // Each read of events builds a new ObserverEvents pairing the raw flow with this
            // mapped view; a closed event becomes a ProducerClosedEvent with its reason and the
            // handler's UiState, and other events pass through unchanged.
            if (it.payload == EventType.closed) Event(ProducerClosedEvent(it.reason, it.data as UiState?)) else it
        })

    /** How the SFU client logs the producer it got. */
    val hint: String
        get() = toString()

    override fun toString(): String {
        // Also serves as hint; maxSpatialLayer is always printed as null.
        return "Producer(" +
                "id='" + ConsumerId.format(id) + '\'' +
                ", localId='" + localId + '\'' +
                ", closed=" + _closed.isClosed() +
                ", handler=" + handler +
                ", track=" + track +
                ", kind=" + kind +
                ", paused=" + paused +
                ", maxSpatialLayer=null" +
                ", stopTracks=" + stopTracks +
                ", disableTrackOnPause=" + disableTrackOnPause +
                ", zeroRtpOnPause=" + zeroRtpOnPause +
                ", appData=" + appData +
                ", observer=" + observer +
                ')'
    }
}
