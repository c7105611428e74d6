/*
 * Runs the local side of a WebRTC call against an SFU. It builds a send and a receive
 * PeerTransport, publishes the camera and microphone as producers, consumes remote producers as
 * consumers, and forwards pause, resume and close requests to the server through socketSource.
 * Producer records live in eventFlow, keyed by MediaSourceType, and consumers live in
 * consumerStore; both are read and changed only through withState. setupTransports must finish
 * before shareCam or shareMic can publish, because createProducer returns null while no live send
 * transport exists. Each transport's signalling runs through startSignalling, and its connection
 * states are folded into pendingState and passed to stateListener.
 */
package unnamed

import kotlinx.coroutines.CoroutineName

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * Registers itself as appStore's media delegate when built, so it replaces any delegate set
 * earlier on that store. Most of its state is the two transports, the two record stores and the
 * lock holders that order work on them.
 */
class RealtimeKitSfuClient(
    val context: ContextElement,
    val socketSource: SfuSocketHandler,
    @JvmField
    val sessionManager: StreamRegistry,
    @JvmField
    val deviceManager: RtcStatsController,
    @JvmField
    val roomStateProvider: RoomStateProvider,
    val consumerLock: LockedTrackSet,
    @JvmField
    val appStore: AppStore,
    val config: LogSink,
    val consumerManager: ParticipantController,
    val iceServers: List<IceServer>
) {
    /** The self controller mutes and unmutes its audio and video through this client. */
    init {
        // Set in init, so the delegate is in place as soon as the client exists, before any
        // transport has been created.
        appStore.mediaDelegate = this
    }

    /** The self controller's permissions: which local sources (camera, microphone) are granted. */
    @JvmField val permissions: PermissionChecker = appStore.permissions

    /**
     * Receives each transport state change as a (StreamRole, ConnectionInfo2) pair from
     * updateTransportState. While it is null, changes are only recorded in pendingState.
     */
    var stateListener: StateListener? = null

    /** The state listener, as the meeting's init names it. */
    var eventCallback: StateListener?
        get() = stateListener
        set(value) { stateListener = value }
    /**
     * Must be set before createWebRtcTransport runs, because it is dereferenced there with !!. If
     * it is null, the resulting exception is caught and logged, and no transport is created.
     */
    @JvmField
    var webRtcFactory: ProtoReader? = null
    /**
     * Assigned only after a transport has been initialized, has started signalling and has been
     * started. createProducer refuses to publish while it is null or closed. closeTransports and
     * onPublisherClosed set it back to null.
     */
    private var sendTransport: PeerTransport? = null
    /**
     * handleNewConsumer does nothing while this is null or closed. closeTransports and
     * onSubscriberClosed set it back to null.
     */
    var recvTransport: PeerTransport? = null
    /**
     * Filled on first use by unmuteSelfAudio from the media manager and reused on later unmutes.
     */
    @JvmField
    var audioTrackHolder: TrackWrapper? = null
    /**
     * Nothing in this class assigns it. muteSelfVideo only disables it when the room has not been
     * joined yet.
     */
    @JvmField
    var videoTrack: VideoTrack2? = null

    /**
     * CoroutineScope() adds a plain Job when none is given, so an uncaught exception in any child
     * cancels the whole scope; the signalling handlers catch their errors for this reason. With no
     * dispatcher in the context, children run on Dispatchers.Default.
     */
    @JvmField
    val producerScope: CoroutineScope = CoroutineScope(CoroutineName("RtkSfuClient"))
    /**
     * Main-thread scope. Transport state collection, consumer pause and resume, and createConsumer
     * for new consumers all run here.
     */
    val consumerScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Template for the encodings. Only scale is 1.0; rid, maxBitrate, maxFramerate and
     * scaleResolutionDownBy are null, so buildEncoding's scaleResolutionDownBy default resolves to
     * 1.0.
     */
    val defaultEncoding = EncodingParams(null, 1.0, null, null, null)

    /**
     * Producer ids whose consumers are being created but are not yet in consumerStore.
     * handleNewConsumer uses this list so that two overlapping calls do not consume the same
     * producer twice. It is read and changed under consumerQueue.
     */
    val consumedParticipants = ArrayList<ProducerId>()
    /**
     * Each MutexHolder pairs a mutex with ownerHash, the hash of the coroutine context that took
     * it. Callers compare ownerHash with their own hash to throw at once on a nested acquisition,
     * rather than hang on the non-reentrant mutex.
     */
    val consumerQueue = MutexHolder()

    /**
     * Despite its name, this is the producer store: records keyed by MediaSourceType, supporting
     * lookup, add, remove, contains, clear and toMap.
     */
    private val eventFlow = ConsumerState(22)
    /**
     * Consumers keyed by ConsumerId. The store also answers consumedProducerIds for
     * handleNewConsumer and consumerIdsOf(peerId) for cleanupConsumers.
     */
    val consumerStore = ConsumerState(22)

    /** The consumers by id, as a snapshot taken under the store's lock (for the broadcast handlers). */
    fun getConsumers(): Map<ConsumerId, Consumer> = runBlocking { consumers() }

    /**
     * setupTransports uses the configured iceServers only while this reports valid; otherwise it
     * fetches servers from config.
     */
    val disposeGuard = MediaUtils()
    val statsCollector = MutableSharedFlow<Any>()
    /**
     * Makes the renegotiation that follows a producer close run one at a time (see
     * awaitProducerClose). It is also exposed as publisherQueue.
     */
    val producerLock = MutexHolder()
    /**
     * Taken only by closeProducers.
     */
    val consumerLock2 = MutexHolder()

    val sessionHolder = ClosedFlag()

    /**
     * A pair of ConnectionInfo2 values. first belongs to the consuming (receive) transport and
     * second to the producing (send) transport. updateTransportState replaces the whole pair on
     * each change.
     */
    var pendingState = ConsumerState(2, ConnectionInfo2(), ConnectionInfo2())

    /**
     * Holds the AudioLevelMonitor for the current mic producer. shareMic stops the old monitor
     * before putting a new one here, and toggleProducer starts or stops it with the mic.
     */
    val audioLevelMonitorRef = ValueRef()

    /**
     * Builds one simulcast layer, taking scale from defaultEncoding. For example,
     * buildEncoding("h", 250000, 15, 2.0) gives layer h at 250 kbps and 15 fps, with each side of
     * the frame halved.
     */
    fun buildEncoding(
        rid: String,
        maxBitrate: Int,
        maxFramerate: Int,
        scaleResolutionDownBy: Double = defaultEncoding.scaleResolutionDownBy ?: 1.0
    ): EncodingParams {
        // The scale is copied from the template, so every layer built here shares the template's
        // scale of 1.0.
        val scale = defaultEncoding.scale
        return EncodingParams(rid, scale, maxBitrate, maxFramerate, scaleResolutionDownBy)
    }

    /**
     * Folds one raw transport state into pendingState and reports it. Directions other than
     * SendOnly and RecvOnly return before anything changes.
     */
    fun updateTransportState(direction: TransportDirection, state: RoomState) {
        val role = when (direction) {
            TransportDirection.SendOnly -> StreamRole.PRODUCING
            TransportDirection.RecvOnly -> StreamRole.CONSUMING
            else -> return
        }
        val states = pendingState
        val previous = when (role) {
            StreamRole.CONSUMING -> states.first as ConnectionInfo2
            StreamRole.PRODUCING -> states.second as ConnectionInfo2
        }
        // reconnected is recomputed only on Connected, from whether the previous recorded state
        // was RECONNECTING. Every other state carries the previous flag forward unchanged.
        val reconnected = if (state == RoomState.Connected) {
            previous.state == ConnectionState2.RECONNECTING
        } else {
            previous.reconnected
        }
        // Disconnected and Closed both become DISCONNECTED, so listeners cannot tell them apart.
        val connectionState = when (state) {
            RoomState.New -> ConnectionState2.NEW
            RoomState.Connecting -> ConnectionState2.CONNECTING
            RoomState.Connected -> ConnectionState2.CONNECTED
            RoomState.Failed -> ConnectionState2.FAILED
            RoomState.Disconnected, RoomState.Closed -> ConnectionState2.DISCONNECTED
        }
        val info = ConnectionInfo2(connectionState, reconnected)
        // The untouched side is copied from the previous pair, so an update from one transport
        // never resets the other's entry.
        pendingState = when (role) {
            StreamRole.CONSUMING -> ConsumerState(2, info, states.second as ConnectionInfo2)
            StreamRole.PRODUCING -> ConsumerState(2, states.first as ConnectionInfo2, info)
        }
        // Runs on whichever dispatcher collects connectionStates. For transports made by
        // createWebRtcTransport that is consumerScope, the main thread.
        stateListener?.invoke(role, info)
    }

    /**
     * Undoes a remote consumer's effect on the UI, then drops it from the store. Screen-share
     * video clears the sharer's track; camera video disables the participant's video and removes
     * them from the video tracker; any other non-screen-share consumer counts as audio. If the
     * consumer or its participant cannot be found, the method returns early and the consumer stays
     * in the store.
     */
    private suspend fun handleCloseConsumer(consumerId: ConsumerId) {
        val consumer = consumerStore.withState { it[consumerId] } as Consumer?
        if (consumer == null) {
            LogUtil.warn("RealtimeKitSfuClient::handleCloseConsumer::No consumer found for $consumerId")
            return
        }
        val participant = context.participants().firstOrNull { it.id == consumer.peerId }
        if (participant == null) {
            LogUtil.warn("RealtimeKitSfuClient::handleCloseConsumer::No participant found for consumer id $consumerId")
            return
        }
        val peerId = participant.id
        val appData = consumer.appData
        // A missing appData, or a screenShare entry that is not exactly true, counts as not a
        // screen share.
        val isScreenShare = if (appData != null) appData["screenShare"] == true else false
        val kind = consumer.kind
        // Screen-share audio matches neither inner branch, so it gets no UI update and is only
        // removed from the store below.
        if (isScreenShare) {
            if (kind == MediaKind.Video) {
                // If the sharer has vanished from the participant list by now, the method returns
                // here, and the consumer is not removed from the store.
                val sharer = context.participants().firstOrNull { it.id == peerId } ?: return
                sharer.screenShareTrack = null
                consumerManager.onScreenShareUpdate(sharer)
            }
        } else if (kind == MediaKind.Video) {
            participant.setVideoEnabled(false)
            consumerManager.videoTracker?.removeParticipant(participant)
            consumerManager.onVideoUpdate(participant)
        } else {
            consumerManager.onAudioRemoved(peerId)
        }
        consumerStore.withState { it.remove(consumer) }
    }

    /**
     * Suspends until the producer emits a ProducerClosedEvent. If that close carries a
     * renegotiation, the local offer is sent to the server under producerLock and the server's
     * answer is handed to the renegotiation callback. The producer is then dropped from the
     * registry and from the store, and onClosed runs only when that store removal reports true.
     */
    private suspend fun awaitProducerClose(
        type: MediaSourceType,
        producer: ProducerRecord,
        onClosed: () -> Unit
    ) {
        // first suspends for as long as no close event arrives. createProducer launches this in
        // producerScope, so the wait lasts until the close event or the scope's cancellation.
        val event = producer.events.first { it.payload is ProducerClosedEvent }
        val closed = event.payload as ProducerClosedEvent
        val renegotiation = closed.renegotiation
        if (renegotiation != null) {
            val offer = renegotiation.offer()
            val callback = renegotiation.callback()
            val reason = closed.reason ?: "Reason not provided peepoSad"
            LogUtil.log("RealtimeKitSfuClient: Producer Id = ${producer.id} closed with reason: $reason")
            val lock = producerLock
            // The same guard as in the other locked sections: if this coroutine context is already
            // recorded as the holder, it throws IllegalStateException instead of suspending
            // forever on withLock.
            val ownerHash = coroutineContext.hashCode()
            val heldBy = lock.ownerHash
            if (heldBy != null && heldBy == ownerHash) {
                val e = IllegalStateException(DEADLOCK_MESSAGE)
                LogUtil.logException(DEADLOCK_MESSAGE, e)
                throw e
            }
            lock.ownerHash = ownerHash
            try {
                lock.mutex.withLock {
                    // The socket request and the callback run while the lock is held, so
                    // renegotiations for different producers do not interleave.
                    sendSessionDescription(producer, offer, callback)
                }
            } finally {
                lock.ownerHash = null
            }
        }
        sessionManager.removeProducer(producer)
        // The removal is keyed by both type and producer, and its Boolean result alone decides
        // whether onClosed runs.
        val removed = eventFlow.withState { it.remove(type, producer) } as Boolean
        if (removed) {
            onClosed()
        }
    }

    /**
     * Creates an answer to the server's offer on the transport and sends it as a SUBSCRIBER
     * description under the transport's sessionId, or an empty id when there is none. The answer
     * is returned so the caller can apply it.
     */
    private suspend fun answerRemoteOffer(transport: PeerTransport, offer: Request): Request {
        val answer = transport.execute { transport.createAnswer(offer) } as Request
        val sessionId = transport.sessionId ?: ""
        val sdp = answer.sdp
        // The enum name is lowercased with Locale.ROOT; for example, Answer becomes "answer",
        // which parseSdpType maps back.
        val type = answer.type.toString().lowercase(Locale.ROOT)
        val description = SfuSessionDescription(SdpType.SUBSCRIBER, type, sdp)
        val request = TransportAnswerRequest(sessionId, description, RequestOptions.DEFAULT)
        socketSource.renegotiateSessionDescription(request)
        return answer
    }

    /**
     * Picks the ICE servers, builds both transports at the same time, and then restarts the
     * registry's monitor with a 7 second interval.
     */
    suspend fun setupTransports() {
        // The configured list is used only when it is non-empty and disposeGuard is valid.
        // Otherwise config must be an IceServerSource, or the cast throws ClassCastException out
        // of this method.
        val servers = iceServers.takeIf { it.isNotEmpty() && disposeGuard.isValid() }
            ?: (config as IceServerSource).fetchIceServers().servers
        val cookie = Random.nextInt()
        // The random cookie pairs this begin with the endAsync below in the trace.
        TraceUtil.beginAsync(cookie, "setupTransports")
        // coroutineScope waits for both launches. createWebRtcTransport catches its own
        // exceptions, so one transport failing does not cancel the other.
        coroutineScope {
            launch { createWebRtcTransport(TransportKind.SEND, servers.toList()) }
            launch { createWebRtcTransport(TransportKind.RECV, servers.toList()) }
        }
        TraceUtil.endAsync(cookie, "setupTransports")
        val interval = 7.seconds
        val registry = sessionManager
        // The old monitor job is cancelled first, so repeated setups leave a single monitor
        // running.
        registry.monitorJob.cancel()
        registry.monitorJob = registry.scope.launch { registry.runMonitor(interval) }
    }

    /**
     * Publishes se as the camera producer. An existing producer gets its track replaced and is
     * resumed. A closed one is removed and then recreated. A new producer gets simulcast layers
     * sized from the room's video preset, with the width clamped to the camera's widest output. A
     * null track or an audio room does nothing.
     */
    suspend fun shareCam(se: MediaTrack?) {
        LogUtil.log("RealtimeKitSfuClient::shareCam::")
        if (se == null) return
        when (roomStateProvider.roomType()) {
            RoomType.AUDIO_ROOM -> return
            else -> Unit
        }
        val lookup = eventFlow.withState { it.lookup(MediaSourceType.CAM) } as ProducerLookup
        when (lookup) {
            is ProducerLookup.Found -> {
                lookup.producer.replaceTrack(se)
                // Resumes the producer; toggleProducer returns without signalling if it is already
                // running.
                toggleProducer(MediaSourceType.CAM, false)
                return
            }
            ProducerLookup.Closed -> {
                LogUtil.log("RealtimeKitSfuClient::shareCam: existing CAM producer is closed, removing before recreating")
                // Passing null for stopTrack keeps the old producer's track running, because
                // removeProducer stops the track only when given true.
                removeProducer(MediaSourceType.CAM, null)
            }
            ProducerLookup.NotFound -> Unit
        }
        val preset = appStore.roomState.permissions.media.videoPreset
        val simulcast = preset.simulcast
        val frameRate = preset.frameRate
        // Only the preset's width is used for the limits below; height plays no part.
        var width = VideoQuality.resolutionOf(preset.quality).width
        val mediaManager = deviceManager.mediaManager()
        // Falls back to the first listed camera when none is selected. With no camera at all,
        // maxWidth stays at Int.MAX_VALUE and no clamping happens.
        val camera = mediaManager.selectedCamera ?: mediaManager.cameras.firstOrNull()
        var maxWidth = Int.MAX_VALUE
        if (camera != null) {
            val cameraId = camera.id
            // Widest supported output per camera, cached; Int.MAX_VALUE when it cannot be read
            val cached = mediaManager.maxWidthCache.getOrPut(cameraId) {
                var supported = Int.MAX_VALUE
                try {
                    // A wrong manager type or a failed characteristics query lands in the catch,
                    // leaving Int.MAX_VALUE. getOrPut caches that value too, so the query is not
                    // retried for that camera.
                    val characteristics = (mediaManager.cameraManager.manager as CameraManager)
                        .getCameraCharacteristics(cameraId)
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    if (map != null) {
                        val sizes = map.getOutputSizes(SurfaceTexture::class.java)
                        if (sizes != null) {
                            // For example, output sizes of 640x480, 1280x720 and 1920x1080 give
                            // 1920.
                            val widest = sizes.maxOfOrNull { it.width }
                            if (widest != null) {
                                supported = widest
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.logWarning("getMaxSupportedVideoWidth: failed to query camera capabilities", e)
                }
                supported
            }
            maxWidth = (cached as Number).toInt()
        }
        // For example, a preset width of 1920 on a camera whose widest output is 1280 becomes
        // 1280. That width then selects the 1,500,000 bps tier and three simulcast layers below.
        if (maxWidth < width) {
            LogUtil.warn("RealtimeKitSfuClient::shareCam: preset requests width=$width but camera max=$maxWidth; clamping to $maxWidth")
            width = maxWidth
        }
        // The tiers go by width alone: 320 gives 250 kbps, 1280 gives 1.5 Mbps, and anything wider
        // than 1920 gets 12 Mbps. This value is the top layer's bitrate when simulcast is on.
        val maxBitrate = when {
            width <= 320 -> 250000
            width <= 640 -> 500000
            width <= 1280 -> 1500000
            width <= 1920 -> 3000000
            else -> 12000000
        }
        val encodings: List<EncodingParams>
        if (simulcast) {
            // Lower layers use fractions of the preset frame rate, each with a floor. At 30 fps,
            // half is 15, a third is 10 and a quarter is 8. At 24 fps, half is max(15, 12) = 15, a
            // third is max(10, 8) = 10 and a quarter is max(8, 6) = 8.
            val halfRate = Math.max(15, frameRate / 2)
            val thirdRate = Math.max(10, frameRate / 3)
            val quarterRate = Math.max(8, frameRate / 4)
            encodings = when {
                // Layer sets by width. Up to 320 there is one layer, rid q, at full size. Up to
                // 640 there are f plus h at half size. Up to 1280 and up to 1920 there are f, h at
                // 1/1.5 and q at a third. Wider adds l at a quarter. At width 1280, the sizes are
                // about 1280, 853 and 427.
                width <= 320 -> buildList {
                    add(buildEncoding("q", maxBitrate, frameRate))
                }
                width <= 640 -> buildList {
                    add(buildEncoding("f", maxBitrate, frameRate))
                    add(buildEncoding("h", 250000, halfRate, 2.0))
                }
                width <= 1280 -> buildList {
                    add(buildEncoding("f", maxBitrate, frameRate))
                    add(buildEncoding("h", 1000000, halfRate, 1.5))
                    add(buildEncoding("q", 500000, thirdRate, 3.0))
                }
                width <= 1920 -> buildList {
                    add(buildEncoding("f", maxBitrate, frameRate))
                    add(buildEncoding("h", 2000000, halfRate, 1.5))
                    add(buildEncoding("q", 1000000, thirdRate, 3.0))
                }
                else -> buildList {
                    add(buildEncoding("f", maxBitrate, frameRate))
                    add(buildEncoding("h", 9000000, halfRate, 1.3333333333333333))
                    add(buildEncoding("q", 6000000, thirdRate, 2.0))
                    add(buildEncoding("l", 3000000, quarterRate, 4.0))
                }
            }
        } else {
            // Without simulcast, one layer carries the tier bitrate, takes rid and maxFramerate
            // from the template (both null) and applies no downscaling.
            val defaults = defaultEncoding
            encodings = buildList {
                add(EncodingParams(defaults.rid, defaults.scale, maxBitrate, defaults.maxFramerate, 1.0))
            }
        }
        // If no source is available, the method returns before any producer exists, leaving
        // roomState.videoEnabled untouched.
        val source = deviceManager.mediaManager().videoSource()
        if (source == null) {
            LogUtil.error("RealtimeKitSfuClient::shareCam: video stream unavailable, cannot create CAM producer")
            return
        }
        // Only VP8 is offered. The appData marks the producer as not a screen share, which
        // createProducer reads back from the same key.
        val codecs = listOf(CodecSpec("VP8"))
        val appData = Collections.singletonMap("screenShare", false)
        val request = ProduceRequest(se, source, encodings, codecs, appData)
        // The onClosed action clears videoEnabled when the producer later closes or the store
        // refuses it. The returned producer is not inspected; the flags below depend only on se
        // being a VideoTrack2.
        createProducer(MediaSourceType.CAM, request) { appStore.roomState.videoEnabled = false }
        if ((se as? VideoTrack2) == null) {
            LogUtil.error("RealtimeKitSfuClient::shareCam: videoTrack is not a VideoTrack, cannot update self-state")
            return
        }
        appStore.roomState.videoEnabled = true
        appStore.notifyListeners { it.onVideoToggled(true) }
    }

    /**
     * Publishes se as the microphone producer and keeps one AudioLevelMonitor tied to it. An
     * existing producer gets the new track and a fresh monitor, which starts only if the producer
     * is running. A closed producer is removed with its track kept, then recreated with opus and
     * no encodings.
     */
    suspend fun shareMic(se: MediaTrack?) {
        LogUtil.log("RealtimeKitSfuClient: shareMic")
        if (se == null) return
        val platform = deviceManager.platformUtils()
        roomStateProvider.roomType()
        val lookup = eventFlow.withState { it.lookup(MediaSourceType.MIC) } as ProducerLookup
        when (lookup) {
            is ProducerLookup.Found -> {
                LogUtil.log("RealtimeKitSfuClient: Mic producer already exists")
                lookup.producer.replaceTrack(se)
                // The old monitor is stopped before it is replaced, so it does not keep running
                // next to the new one.
                audioLevelMonitor()?.stop()
                audioLevelMonitorRef.value = ClosedFlag.createAudioMonitor(
                    lookup.producer.id, se, socketSource, platform, producerScope
                )
                // A paused producer's new monitor is not started here. toggleProducer on the next
                // line resumes the producer and starts the monitor itself.
                if (!lookup.producer.paused) {
                    audioLevelMonitor()?.start()
                }
                toggleProducer(MediaSourceType.MIC, false)
                return
            }
            ProducerLookup.Closed -> removeProducer(MediaSourceType.MIC, false)
            ProducerLookup.NotFound -> Unit
        }
        val source = deviceManager.mediaManager().audioSource()
        if (source == null) {
            LogUtil.error("RealtimeKitSfuClient::shareMic: audio stream unavailable, cannot create MIC producer")
            return
        }
        val codecs = listOf(CodecSpec("opus"))
        val request = ProduceRequest(se, source, null, codecs, null)
        LogUtil.log("RealtimeKitSfuClient: creating mic producer")
        // The onClosed action clears audioEnabled when the producer later closes or is refused by
        // the store.
        val producer = createProducer(MediaSourceType.MIC, request) { appStore.roomState.audioEnabled = false }
        // A null result leaves the previous monitor in place. This happens when the transport is
        // closed, the store refuses the producer, or produce fails.
        if (producer != null) {
            audioLevelMonitor()?.stop()
            audioLevelMonitorRef.value = ClosedFlag.createAudioMonitor(
                producer.id, se, socketSource, platform, producerScope
            )
            audioLevelMonitor()?.start()
        }
        LogUtil.log("RealtimeKitSfuClient: Successfully created mic producer")
    }

    /** closeProducers under the name the self controller's stop step calls (MultiSuspendLambda 9). */
    suspend fun isAudioReady(reason: String): Boolean = closeProducers(reason)

    suspend fun closeProducers(reason: String): Boolean {
        val lock = consumerLock2
        val ownerHash = coroutineContext.hashCode()
        val heldBy = lock.ownerHash
        if (heldBy != null && heldBy == ownerHash) {
            val e = IllegalStateException(DEADLOCK_MESSAGE)
            LogUtil.logException(DEADLOCK_MESSAGE, e)
            throw e
        }
        lock.ownerHash = ownerHash
        try {
            return lock.mutex.withLock { false }
        } finally {
            lock.ownerHash = null
        }
    }

    /**
     * Pauses or resumes a remote consumer in three separate steps. The server request and the
     * local pause or resume each run in their own coroutine on consumerScope, and the UI callback
     * is posted to the activity's UI thread. Their order is therefore not fixed, and this method
     * returns before any of them finish. eventNameSuffix ("Pause" or "Resume") is passed on to
     * onConsumerToggled.
     */
    fun setMediaFlag(consumer: Consumer, paused: Boolean) {
        val eventNameSuffix: String = if (paused) "Pause" else "Resume"
        val platform = deviceManager.platformUtils()
        LogUtil.log("RealtimeKitSfuClient::toggleConsumer::$eventNameSuffix::${consumer.id}")
        try {
            val request = ConsumerToggleRequest(consumer.id, paused, RequestOptions.DEFAULT)
            consumerScope.launch { socketSource.toggleConsumer(request) }
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Error on toggling consumer ${consumer.id} (mute=$paused)", e)
        }
        consumerScope.launch {
            if (paused) consumer.pause() else consumer.resume()
        }
        platform.activity.runOnUiThread {
            consumerManager.onConsumerToggled(consumer, paused, eventNameSuffix)
        }
    }

    /**
     * Pauses or resumes the producer of sourceType locally, keeps the mic's audio level monitor in
     * step, then tells the server and returns its reply. It returns Unit without signalling when
     * no such producer exists or it is already in the requested state, so repeated calls change
     * nothing.
     */
    suspend fun toggleProducer(sourceType: MediaSourceType, paused: Boolean): Any? {
        LogUtil.log("RealtimeKitSfuClient::toggleProducer::$sourceType::pause=$paused")
        val printedStatus: String = if (paused) "pause" else "resume"
        val producerRecord = eventFlow.withState { it[sourceType] } as ProducerRecord?
        if (producerRecord == null) {
            LogUtil.log("RealtimeKitSfuClient: $printedStatus: could not find ${sourceType.name} producer")
            return Unit
        }
        val alreadyPaused = producerRecord.paused
        if (!paused) {
            if (!alreadyPaused) {
                LogUtil.log("RealtimeKitSfuClient: $printedStatus: ${sourceType.name} producer already resumed")
                return Unit
            }
            producerRecord.resume()
            if (sourceType == MediaSourceType.MIC) {
                audioLevelMonitor()?.start()
            }
        } else {
            if (alreadyPaused) {
                LogUtil.log("RealtimeKitSfuClient: $printedStatus: ${sourceType.name} producer already paused")
                return Unit
            }
            producerRecord.pause()
            if (sourceType == MediaSourceType.MIC) {
                audioLevelMonitor()?.stop()
            }
        }
        // The server is told only after the local change. If this call throws, the producer stays
        // toggled locally and the exception reaches the caller.
        val signal = ProducerRequest(producerRecord.id, paused, RequestOptions.DEFAULT)
        return socketSource.toggleProducer(signal)
    }

    /**
     * Enables the local audio track and, if allowed to publish, creates or resumes the mic
     * producer. The self state is marked unmuted and listeners are told even when publishing is
     * not allowed. Any exception makes it return false, and the self state is left as it was.
     */
    suspend fun unmuteSelfAudio(): Boolean {
        LogUtil.log("RealtimeKitSfuClient: unmuteSelfAudio")
        return try {
            if (audioTrackHolder == null) {
                audioTrackHolder = deviceManager.mediaManager().audioTrack()
            }
            (audioTrackHolder!! as LocalMediaTrack).setEnabled(true)
            val roomJoined = appStore.roomJoined
            val bx = appStore.roomState
            // Not joined gives false. In a WEBINAR or LIVESTREAM room, a participant who is
            // ON_STAGE may always publish. Every other case uses canProduceAudio; for example, a
            // webinar attendee off stage, or an ON_STAGE participant in another room type.
            val allowed = if (!roomJoined) {
                false
            } else {
                val yw = roomStateProvider.roomType()
                if (yw != RoomType.WEBINAR && yw != RoomType.LIVESTREAM || bx.stageStatus != StageStatus.ON_STAGE) {
                    bx.permissions.media.canProduceAudio
                } else {
                    true
                }
            }
            if (!allowed) {
                LogUtil.log("RealtimeKitSfuClient: Not allowed to publish, skipping mic producer create/resume")
            } else {
                val micExists = eventFlow.withState { it.contains(MediaSourceType.MIC) } as Boolean
                if (!micExists) {
                    // Creation is launched on producerScope and not awaited, so this method can
                    // return true before the mic producer exists. Resuming an existing producer,
                    // by contrast, is awaited.
                    producerScope.launch { shareMic(audioTrackHolder as? MediaTrack) }
                } else {
                    toggleProducer(MediaSourceType.MIC, false)
                }
                sessionManager.setAudioEnabled(true)
            }
            appStore.roomState.audioEnabled = true
            appStore.notifyListeners { it.onAudioToggled(true) }
            consumerManager.onAudioUpdate(appStore.roomState)
            true
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Error on unmuting self audio", e)
            false
        }
    }

    /**
     * Adds the consumers under the store's lock and returns whatever addAll yields.
     */
    suspend fun addConsumers(consumers: ArrayList<Consumer>): Any? {
        return consumerStore.withState { it.addAll(consumers) }
    }

    /**
     * Handles a peer leaving. It clears every pending producer id, not just this peer's, under
     * consumerQueue. It then closes all of the peer's consumers with notify set to true, so they
     * are closed locally even if the server request fails.
     */
    suspend fun cleanupConsumers(peerId: String) {
        LogUtil.log("RealtimeKitSfuClient::cleanupConsumers::$peerId")
        val lock = consumerQueue
        val ownerHash = coroutineContext.hashCode()
        val heldBy = lock.ownerHash
        if (heldBy != null && heldBy == ownerHash) {
            val e = IllegalStateException(DEADLOCK_MESSAGE)
            LogUtil.logException(DEADLOCK_MESSAGE, e)
            throw e
        }
        lock.ownerHash = ownerHash
        try {
            lock.mutex.withLock {
                consumedParticipants.clear()
            }
        } finally {
            lock.ownerHash = null
        }
        @Suppress("UNCHECKED_CAST")
        val ids = consumerStore.withState { it.consumerIdsOf(peerId) } as List<ConsumerId>
        closeConsumers(ids, true)
    }

    /**
     * Asks the server to close the given ids that exist in consumerStore, then removes and closes
     * them locally. Unknown ids are logged and skipped. If the server request fails, the local
     * close happens only when notify is true; false or null leaves the consumers in the store. An
     * empty found list skips the server request, and nothing is closed.
     */
    suspend fun closeConsumers(data: List<ConsumerId>, notify: Boolean?) {
        LogUtil.log("RealtimeKitSfuClient::closeConsumers::")
        val found = ArrayList<ConsumerId>()
        for (item in data) {
            val consumer = consumerStore.withState { it[item] } as Consumer?
            if (consumer == null) {
                LogUtil.log("RealtimeKitSfuClient: CloseConsumer: Consumer Id = $item not found")
            } else {
                found.add(item)
            }
        }
        var closeLocally = true
        val lock = MutexHolder()
        try {
            if (found.isNotEmpty()) {
                val request = ConsumerCloseRequest(found.map { it.value }, null, null, RequestOptions.DEFAULT)
                val ownerHash = coroutineContext.hashCode()
                val heldBy = lock.ownerHash
                if (heldBy != null && heldBy == ownerHash) {
                    val e = IllegalStateException(DEADLOCK_MESSAGE)
                    LogUtil.logException(DEADLOCK_MESSAGE, e)
                    throw e
                }
                lock.ownerHash = ownerHash
                try {
                    lock.mutex.withLock {
                        socketSource.closeConsumers(request)
                    }
                } finally {
                    lock.ownerHash = null
                }
            }
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Error on Closing Consumer", e)
            // With notify at null or false, a failed request returns at the next line, before any
            // consumer is removed.
            closeLocally = notify ?: false
        }
        if (!closeLocally) return
        for (item in found) {
            val consumer = consumerStore.withState { it.remove(item) } as Consumer?
            consumer?.close("Manually closed")
        }
    }

    /**
     * Produces on the send transport and registers the result. It returns null when the transport
     * is missing or closed, when the store refuses the type (data runs in that case), or when
     * produce throws. The close watcher is launched before the store insert, and
     * CoroutineStart.UNDISPATCHED runs it at once up to its first suspension, so it is already
     * waiting on the producer's events when this method continues.
     */
    suspend fun createProducer(
        type: MediaSourceType,
        pVar: ProduceRequest,
        data: () -> Unit
    ): ProducerRecord? {
        LogUtil.log("RealtimeKitSfuClient::createProducer::${type.name}")
        val current = sendTransport
        if (current == null || current.closedState.isClosed()) {
            LogUtil.log("RealtimeKitSfuClient: cannot create producer, transport closed")
            return null
        }
        try {
            val transport = sendTransport!!
            val producerUpdate = transport.execute { transport.produce(pVar) } as ProducerRecord
            LogUtil.log("RealtimeKitSfuClient: got producer, ${producerUpdate.hint}")
            producerScope.launch(start = CoroutineStart.UNDISPATCHED) {
                awaitProducerClose(type, producerUpdate, data)
            }
            // When add reports false, the record is not registered; data runs and null is
            // returned.
            val added = eventFlow.withState { it.add(type, producerUpdate) } as Boolean
            if (!added) {
                data.invoke()
                return null
            }
            sessionManager.addProducer(producerUpdate)
            val appData = producerUpdate.appData
            val isScreenShare = if (appData != null) appData["screenShare"] == true else false
            // For a screen-share producer, the self state records the track (null if it is not a
            // VideoTrack2) and marks sharing on. Both the store's listeners and the self
            // participant's listeners are then told that sharing started.
            if (isScreenShare) {
                val track = producerUpdate.track
                val bx = appStore.roomState
                bx.screenTrack = track as? VideoTrack2
                bx.screenShared = true
                appStore.notifyListeners { it.onScreenShareToggled() }
                appStore.participantEvents.notifyParticipant(bx.participant.id) { it.onScreenShareStarted() }
            }
            return producerUpdate
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled caller stops instead of receiving null.
            if (e is CancellationException) throw e
            LogUtil.logException("RealtimeKitSfuClient: Create Producer Error for $type", e)
            return null
        }
    }

    /**
     * Builds one transport unless a usable one of that kind already exists. The transport is
     * initialized, its signalling and state collection are started, and then it is started. Only
     * after all of that is it stored on this client and on sessionManager. On any failure, the
     * state job is cancelled and the half-built transport is closed, leaving the field as it was.
     */
    suspend fun createWebRtcTransport(kind: TransportKind, servers: List<IceServer>) {
        val label = if (kind == TransportKind.SEND) "SEND" else "RECV"
        val cookie = Random.nextInt()
        TraceUtil.beginAsync(cookie, "createWebRtcTransport.$label")
        var created: PeerTransport? = null
        var stateJob: Job? = null
        try {
            val usable = when (kind) {
                TransportKind.SEND -> sendTransport?.isUsable() ?: false
                TransportKind.RECV -> recvTransport?.isUsable() ?: false
            }
            if (usable) return
            // Servers without a username are dropped. A server that has a username but a null
            // credential makes the !! throw, which the catch below logs.
            val withCredentials = servers.filter { !it.username.isNullOrBlank() }
            val specs = withCredentials.map { IceServerSpec(it.username!!, it.credential!!, listOf(it.url)) }
            val iceConfig = IceConfig(specs)
            val transport = when (kind) {
                TransportKind.SEND -> webRtcFactory!!.createTransport(iceConfig, TransportDirection.SendOnly)
                TransportKind.RECV -> webRtcFactory!!.createTransport(iceConfig, TransportDirection.RecvOnly)
            }
            created = transport
            transport.execute { transport.initialize() }
            // Must come before start(): startSignalling only sees requests sent after it has
            // subscribed.
            startSignalling(transport, kind == TransportKind.RECV)
            val isRecv = kind == TransportKind.RECV
            stateJob = transport.connectionStates.onEach { state ->
                updateTransportState(
                    if (isRecv) TransportDirection.RecvOnly else TransportDirection.SendOnly,
                    state
                )
            }.launchIn(consumerScope)
            transport.execute { transport.start() }
            when (kind) {
                TransportKind.SEND -> {
                    // The fields are assigned last, so this method never publishes a transport
                    // that failed partway through its setup.
                    sessionManager.sendTransport = transport
                    sendTransport = transport
                }
                TransportKind.RECV -> {
                    sessionManager.recvTransport = transport
                    recvTransport = transport
                }
            }
            LogUtil.debug("RealtimeKitSfuClient: ${kind.name} transport created with ID = ${transport.id}")
        } catch (e: Exception) {
            LogUtil.logException(
                "RealtimeKitSfuClient: Error on creating ${kind.name.lowercase(Locale.ROOT)} transport",
                e
            )
            stateJob?.cancel()
            created?.close()
        } finally {
            // Also runs on the early return for an already usable transport, so every beginAsync
            // is paired with an end.
            TraceUtil.endAsync(cookie, "createWebRtcTransport.$label")
        }
    }

    /**
     * Empties the store without closing the consumers or sending any request to the server.
     */
    suspend fun destroyConsumers() {
        LogUtil.log("RealtimeKitSfuClient::destroyConsumers::")
        consumerStore.withState { it.clear() }
        LogUtil.log("RealtimeKitSfuClient::destroyConsumers")
    }

    /**
     * Closes both transports, forgets them here and in sessionManager, and cancels the registry's
     * monitor. The producer and consumer stores are not cleared here.
     */
    suspend fun closeTransports() {
        closeProducers("transport closed")
        val send = sendTransport
        if (send != null) {
            LogUtil.log("RealtimeKitSfuClient: closing send transport")
            send.close()
        }
        val recv = recvTransport
        if (recv != null) {
            LogUtil.log("RealtimeKitSfuClient: closing receive transport")
            recv.close()
        }
        sendTransport = null
        recvTransport = null
        val registry = sessionManager
        registry.monitorJob.cancel()
        registry.sendTransport = null
        registry.recvTransport = null
    }

    fun audioLevelMonitor(): AudioLevelMonitor? {
        return audioLevelMonitorRef.value as AudioLevelMonitor?
    }

    /**
     * A snapshot taken with runBlocking, so the calling thread waits until the producer store's
     * lock is free.
     */
    fun producerMap(): Map<*, *> {
        return runBlocking { eventFlow.withState { it.toMap() } } as Map<*, *>
    }

    /**
     * Consumes the given remote producers on the receive transport. Under consumerQueue it first
     * drops from the pending list any ids that consumerStore already holds. It then keeps only
     * producers that are neither pending nor consumed, and marks those pending. For example,
     * producers A, B and C, with A consumed and B pending, leave only C, which becomes pending.
     * Each pending consumer that comes back is finished by createConsumer in its own coroutine.
     */
    suspend fun handleNewConsumer(producers: List<ProducerInfo>) {
        val transport = recvTransport
        if (transport == null || transport.closedState.isClosed()) return
        val lock = consumerQueue
        val ownerHash = coroutineContext.hashCode()
        val heldBy = lock.ownerHash
        if (heldBy != null && heldBy == ownerHash) {
            val e = IllegalStateException(DEADLOCK_MESSAGE)
            LogUtil.logException(DEADLOCK_MESSAGE, e)
            throw e
        }
        lock.ownerHash = ownerHash
        val newProducers = try {
            lock.mutex.withLock {
                @Suppress("UNCHECKED_CAST")
                val consumed = consumerStore.withState { it.consumedProducerIds() } as List<ProducerId>
                // Pending ids whose consumers have reached the store are no longer pending.
                consumedParticipants.removeAll { it in consumed }
                val notPending = producers.filter { !consumedParticipants.contains(it.producerId) }
                val fresh = ArrayList<ProducerInfo>()
                for (producer in notPending) {
                    if (!consumed.contains(producer.producerId)) {
                        fresh.add(producer)
                    }
                }
                consumedParticipants.addAll(fresh.map { it.producerId })
                fresh
            }
        } finally {
            lock.ownerHash = null
        }
        if (newProducers.isEmpty()) {
            LogUtil.log("RealtimeKitSfuClient::handleNewConsumer::No new producers to consume")
            return
        }
        try {
            val recv = recvTransport!!
            @Suppress("UNCHECKED_CAST")
            val pending = recv.execute { recv.consume(newProducers) } as List<PendingConsumer>
            for (pendingConsumer in pending) {
                consumerScope.launch {
                    createConsumer(pendingConsumer as PendingConsumerImpl)
                }
            }
            return
        } catch (error: Exception) {
            // Runs under NonCancellable, so the pending marks are rolled back even while this
            // coroutine is being cancelled. Otherwise every later call would skip those producers.
            withContext(NonCancellable) {
                lock.mutex.withLock {
                    consumedParticipants.removeAll(newProducers.map { it.producerId }.toSet())
                }
            }
            if (error is CancellationException) {
                LogUtil.debug("RealtimeKitSfuClient: consumer creation cancelled (peer left grid)")
                throw error
            }
            // Only ConsumerCreationException is retried, and only once, through a single
            // retryConsume. The first result is awaited here, not in a new coroutine, and passed
            // to initConsumer. The retried producer is not marked pending again.
            if (error !is ConsumerCreationException) {
                LogUtil.logException("RealtimeKitSfuClient: Unknown error on creating consumer", error)
                return
            }
            val recv = recvTransport!!
            @Suppress("UNCHECKED_CAST")
            val retried = recv.execute { recv.retryConsume(listOf(error)) } as List<PendingConsumer>
            val pendingConsumer = retried.first()
            try {
                val consumer = (pendingConsumer as PendingConsumerImpl).await() as Consumer
                initConsumer(consumer)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ConsumerCreationException) {
                    LogUtil.logException("RealtimeKitSfuClient: Failed to complete consumer creation task again", e)
                    return
                }
                LogUtil.logException("RealtimeKitSfuClient: Unknown error on creating consumer", e)
            }
        }
    }

    /**
     * Sends the local offer as a PUBLISHER description together with the producer close request.
     * It then passes the server's answer to callback, after parseSdp has rewritten the answer's
     * header-extension ids to match the offer. A missing answer is logged and the callback never
     * runs. Any exception is logged and swallowed, including the one from !! when the answer type
     * is unknown.
     */
    suspend fun sendSessionDescription(
        producer: ProducerRecord,
        message: Request,
        callback: suspend (Request) -> Any?
    ) {
        try {
            val sdp = message.sdp
            val type = message.type.toString().lowercase(Locale.ROOT)
            val description = SfuSessionDescription(SdpType.PUBLISHER, type, sdp)
            val request = ProducerCloseRequest(producer.id, description, null, RequestOptions.DEFAULT)
            val response = socketSource.closeProducer(request)
            val sdpMessage = response?.sessionDescription
            if (sdpMessage == null) {
                LogUtil.error("RealtimeKitSfuClient: Producer close error: SessionDescription from socket is null")
                return
            }
            // Argument order matters: extension ids are taken from the local offer (first) and
            // written into the server's answer (second), which becomes the result.
            val patched = parseSdp(message.sdp, sdpMessage.sdp)
            val answerType = parseSdpType(sdpMessage.type)
            callback(Request(answerType!!, patched))
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Producer close error", e)
        }
    }

    /**
     * Announces the consumer to consumerManager, forwards its observer states for the life of
     * producerScope, and adds it to consumerStore. The announcement is launched, so it may run
     * before or after the add. The add uses runBlocking, so the calling thread waits for the
     * store's lock. A null consumer does nothing.
     */
    fun initConsumer(consumer: Consumer?) {
        if (consumer == null) return
        val kind = consumer.kind
        LogUtil.log("RealtimeKitSfuClient::initConsumer::${kind.name}")
        producerScope.launch { consumerManager.onConsumerAdded(consumer) }
        LogUtil.log("RealtimeKitSfuClient::handleConsumer::${kind.name}")
        consumer.observer.onEach { state ->
            consumerManager.onConsumerStateChanged(consumer, state)
        }.launchIn(producerScope)
        runBlocking { addConsumers(arrayListOf(consumer)) }
    }

    /**
     * Mutes audio, then video, then closes the transports. The mute methods return false instead
     * of throwing, so a failed mute does not stop the transports from being closed.
     */
    suspend fun leaveCall() {
        LogUtil.log("RealtimeKitSfuClient::leaveCall::")
        muteSelfAudio()
        muteSelfVideo()
        closeTransports()
        val registry = sessionManager
        registry.monitorJob.cancel()
        try {
            val now = Clock.System.now()
            registry.events.record(CallLeftEvent(now, EmptyPayload), now)
        } catch (e: Exception) {
            // Event recording is best effort
        }
    }

    /**
     * Outside a joined room, only the self state changes. Inside one, the mic producer is paused
     * (nothing happens if it is missing or already paused) and the registry is told audio is off.
     * If pausing throws, the method returns false before the self state and listeners are updated.
     */
    suspend fun muteSelfAudio(): Boolean {
        LogUtil.log("RealtimeKitSfuClient::muteSelfAudio::")
        try {
            if (!appStore.roomJoined) {
                LogUtil.log("RealtimeKitSfuClient: Room not joined, not pausing mic producer")
            } else {
                toggleProducer(MediaSourceType.MIC, true)
                sessionManager.setAudioEnabled(false)
            }
            appStore.roomState.audioEnabled = false
            appStore.notifyListeners { it.onAudioToggled(false) }
            consumerManager.onAudioUpdate(appStore.roomState)
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Error on muting self audio", e)
            return false
        }
        return true
    }

    /**
     * Before the room is joined, the local videoTrack is disabled instead of pausing a producer.
     * After joining, the CAM producer is paused and a VideoMutedEvent is recorded. A throw from
     * pausing returns false before the self state is updated.
     */
    suspend fun muteSelfVideo(): Boolean {
        LogUtil.log("RealtimeKitSfuClient::muteSelfVideo::")
        try {
            if (!appStore.roomJoined) {
                LogUtil.log("RealtimeKitSfuClient: Room not joined, not pausing cam producer")
                videoTrack?.setEnabled(false)
            } else {
                toggleProducer(MediaSourceType.CAM, true)
                val registry = sessionManager
                try {
                    val now = Clock.System.now()
                    registry.events.record(VideoMutedEvent(now, EmptyPayload), now)
                } catch (e: Exception) {
                    // Event recording is best effort
                }
            }
            appStore.roomState.videoEnabled = false
            appStore.notifyListeners { it.onVideoToggled(false) }
            consumerManager.onVideoUpdate(appStore.roomState)
        } catch (e: Exception) {
            LogUtil.logException("RealtimeKitSfuClient: Error on muting self video", e)
            return false
        }
        return true
    }

    /**
     * Takes the producer of type out of the store and closes it asynchronously on producerScope.
     * runBlocking makes the caller wait for the store's lock. A type with no producer is only
     * logged.
     */
    fun removeProducer(type: MediaSourceType, track: Boolean?) {
        LogUtil.log("RealtimeKitSfuClient::removeProducer::$type::stopTrack? $track")
        val producerState = runBlocking { eventFlow.withState { it.remove(type) } } as ProducerRecord?
        if (producerState == null) {
            LogUtil.log("RealtimeKitSfuClient: Producer type = $type not found")
            return
        }
        // track is Boolean?, so null and false both leave the track running.
        if (track == true) {
            (producerState.track as LocalMediaTrack).stop()
        }
        producerScope.launch { producerState.close() }
    }

    /**
     * Drops every producer record without closing them, then resets the send transport with the
     * given reason. It returns Unit when there is no send transport.
     */
    suspend fun handleCloseProducerWithReconnect(): Any? {
        eventFlow.withState { it.clear() }
        val transport = sendTransport ?: return Unit
        return transport.reset("local producer reset for same-peer reconnect")
    }

    /**
     * A null track does nothing. Otherwise the CAM producer is removed with its track kept, and
     * shareCam builds a new one, which reads the current preset and camera again.
     */
    suspend fun resetVideoProducers(track: VideoTrack2?) {
        LogUtil.log("RealtimeKitSfuClient::resetVideoProducers::")
        if (track != null) {
            removeProducer(MediaSourceType.CAM, false)
            shareCam(track)
        }
    }

    /**
     * Runs the transport's signalling through its event handler (SfuEventHandler): the requests
     * the transport sends (its outbox, and its connect request on its sink) and its own events go
     * to the handler, and every event is handed back to the transport as an answer. Connection
     * states reach this client through connectionStates, so the handler is not given those too.
     * Each flow is subscribed before this returns, so no request sent afterwards is missed. What
     * the handler throws is logged, so that one bad event does not end the client's scope.
     */
    fun startSignalling(transport: PeerTransport, isRecv: Boolean) {
        // One handler per transport; isRecv tells it which side it serves.
        val handler = SfuEventHandler(this, transport, isRecv)
        val handle: suspend (Event) -> Unit = { event ->
            try {
                handler(event)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                LogUtil.logException("RealtimeKitSfuClient: ${transport.kind} event error", e)
            }
        }
        // UNDISPATCHED runs each collector at once up to its first suspension inside collect. This
        // is what makes the subscription happen before this method returns.
        producerScope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.outbox.collect { handle(Event(it.value)) }
        }
        producerScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The sink carries the transport's connect request. Its local description is converted
            // into a Request and passed to the handler as a ConnectTransportPayload.
            transport.sink.collect { message ->
                val local = ((message as BaseHandle).value as ConnectTransportRequest).description!!
                handle(Event(ConnectTransportPayload(Request(parseSdpType(local.type)!!, local.sdp))))
            }
        }
        producerScope.launch(start = CoroutineStart.UNDISPATCHED) {
            transport.events.collect { event ->
                if (event is Event) {
                    // TransportStatePayload events skip the handler, but every Event payload,
                    // state payloads included, is emitted back to the transport's inbox.
                    if (event.payload !is TransportStatePayload) handle(event)
                    transport.inbox.emit(Envelope(event.payload))
                }
            }
        }
    }

    /** Waits for the producer's close (see awaitProducerClose), as the meeting's join code names it. */
    suspend fun handleProducerClosed(type: MediaSourceType, producer: ProducerRecord, onClosed: () -> Unit) =
        awaitProducerClose(type, producer, onClosed)

    /** Handles the close of the consumer with this id (its consumer reported it closed). */
    suspend fun closeConsumer(id: String) = handleCloseConsumer(ConsumerId(id))

    // What the transports' event handlers (SfuEventHandler) call on the client.
    /** The SFU signalling requests. */
    val api: SfuSocketHandler
        get() = socketSource
    /** Consumer work runs one at a time through consumerQueue, producer work through producerLock. */
    val mainQueue: MutexHolder
        get() = consumerQueue
    val publisherQueue: MutexHolder
        get() = producerLock
    /** Client-wide events: a full reconnect asked by the media hub, a publisher failure. */
    val clientEvents = MutableSharedFlow<Event>(0, 16)
    /**
     * The send transport. It is null until createWebRtcTransport has finished a SEND transport,
     * and null again after onPublisherClosed or closeTransports.
     */
    val publisherTransport: PeerTransport?
        get() = sendTransport

    /** Answers the server's offer on the transport and sends the answer back. */
    suspend fun negotiate(transport: PeerTransport, offer: Request): Request = answerRemoteOffer(transport, offer)

    /**
     * Reads under the store's lock and returns null for an unknown id.
     */
    suspend fun findConsumer(id: ConsumerId): Consumer? = consumerStore.withState { it[id] } as Consumer?

    /** Pauses (muted) or resumes the consumer, as the server asked. */
    fun updateConsumerState(consumer: Consumer, muted: Boolean) = setMediaFlag(consumer, muted)

    suspend fun clearConsumers() = destroyConsumers()

    /**
     * Clears the producer records without closing the producers.
     */
    suspend fun clearProducers() = eventFlow.withState { it.clear() }

    /** A closed transport is forgotten, so that the next setup creates it again. */
    fun onSubscriberClosed() {
        recvTransport = null
        sessionManager.recvTransport = null
    }

    /**
     * The same as onSubscriberClosed, for the send transport. With the field null, the next
     * createWebRtcTransport(SEND) builds a new transport.
     */
    fun onPublisherClosed() {
        sendTransport = null
        sessionManager.sendTransport = null
    }

    /** The stream registry, as the cleanup steps call for it. */
    fun getSessionManager(): StreamRegistry = sessionManager

    companion object {
        private const val DEADLOCK_MESSAGE =
            "Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls."

        /**
         * Matching ignores case: "ANSWER" and "answer" both give Answer. Any other word gives
         * null, which callers in this class unwrap with !!.
         */
        fun parseSdpType(type: String): SessionDescriptionType? {
            return when (type.lowercase(Locale.ROOT)) {
                "answer" -> SessionDescriptionType.Answer
                "pranswer" -> SessionDescriptionType.Pranswer
                "rollback" -> SessionDescriptionType.Rollback
                "offer" -> SessionDescriptionType.Offer
                else -> null
            }
        }

        /**
         * Parses [sdp] into media sections and rewrites the header extension ids of [id]
         * (matched by mid and extension uri) to the ones found in [sdp].
         */
        fun parseSdp(sdp: String, id: String): String {
            val sessionBandwidths = ArrayList<SdpBandwidth>()
            val sessionRtp = ArrayList<SdpRtp>()
            val sessionFmtp = ArrayList<SdpFmtp>()
            val sessionRtcpFbTrrInt = ArrayList<SdpRtcpFbTrrInt>()
            val sessionRtcpFb = ArrayList<SdpRtcpFb>()
            val sessionExtmaps = ArrayList<SdpExtmap>()
            val sessionCrypto = ArrayList<SdpCrypto>()
            val sessionCandidates = ArrayList<SdpCandidate>()
            val sessionSsrcs = ArrayList<SdpSsrc>()
            val sessionSsrcGroups = ArrayList<SdpSsrcGroup>()
            val sessionGroups = ArrayList<SdpGroup>()
            val sessionRids = ArrayList<SdpRid>()
            val sessionImageAttrs = ArrayList<SdpImageAttrs>()
            val sessionTsRefClocks = ArrayList<SdpTsRefClock>()
            val sessionInvalid = ArrayList<SdpInvalid>()
            val sections = ArrayList<MediaDescription>()
            // Lines are split on CRLF and empty lines are dropped. An SDP with no lines left is
            // rejected.
            val lines = sdp.split("\r\n").filter { it.isNotEmpty() }
            if (lines.isEmpty()) {
                throw IllegalArgumentException("Invalid empty SDP")
            }
            for (line in lines) {
                // Every line must be a type letter followed by '='. A single malformed line
                // rejects the whole SDP with IllegalArgumentException, which
                // sendSessionDescription logs.
                if (line.length < 2 || line[1] != '=') {
                    throw IllegalArgumentException("Invalid SDP line")
                }
                val type = line[0]
                val value = line.substring(2)
                // Attributes attach to the most recent m= section. Before the first one, section
                // is null.
                val section = sections.lastOrNull()
                when (type) {
                    'e' -> {
                        val email = SdpGrammar.EMAIL.matchEntire(value)?.groupValues?.get(1)
                        if (email != null && section != null) section.email = email
                    }
                    'i' -> {
                        val description = SdpGrammar.DESCRIPTION.matchEntire(value)?.groupValues?.get(1)
                        if (description != null && section != null) section.description = description
                    }
                    'm' -> {
                        // A media line that does not match MEDIA starts no section, so the
                        // attributes after it are added to the previous section.
                        val media = SdpGrammar.MEDIA.matchEntire(value)?.groupValues?.let {
                            SdpMedia(it[2].toLong(), it[1], it[3], it[4])
                        }
                        if (media != null) {
                            val newSection = MediaDescription()
                            newSection.media = media
                            sections.add(newSection)
                        }
                    }
                    'z' -> {
                        val timezones = SdpGrammar.TIMEZONES.matchEntire(value)?.groupValues?.get(1)
                        if (timezones != null && section != null) section.timezones = timezones
                    }
                    'o' -> {
                        val origin = SdpGrammar.ORIGIN.matchEntire(value)?.groupValues?.let {
                            SdpOrigin(it[1], it[2].toLong(), it[3].toLong(), it[4], it[5].toLong(), it[6])
                        }
                        if (origin != null && section != null) section.origin = origin
                    }
                    'p' -> {
                        val phone = SdpGrammar.PHONE.matchEntire(value)?.groupValues?.get(1)
                        if (phone != null && section != null) section.phone = phone
                    }
                    'a' -> run attribute@{
                        val rtp = SdpGrammar.RTP.matchEntire(value)?.groupValues?.let {
                            SdpRtp(it[1].toLong(), it[2], SdpValues.toNumberOrNull(it[3]), SdpValues.emptyToNull(it[4]))
                        }
                        if (rtp != null) {
                            if (section != null) section.rtp.add(rtp) else sessionRtp.add(rtp)
                            return@attribute
                        }
                        val fmtp = SdpGrammar.FMTP.matchEntire(value)?.groupValues?.let {
                            SdpFmtp(it[1].toLong(), it[2])
                        }
                        if (fmtp != null) {
                            if (section != null) section.fmtp.add(fmtp) else sessionFmtp.add(fmtp)
                            return@attribute
                        }
                        val control = SdpGrammar.CONTROL.matchEntire(value)?.groupValues?.get(1)
                        if (control != null) {
                            if (section != null) section.control = control
                            return@attribute
                        }
                        val rtcp = SdpGrammar.RTCP.matchEntire(value)?.groupValues?.let {
                            SdpRtcp(it[1].toLong(), SdpValues.emptyToNull(it[2]), SdpValues.toNumberOrNull(it[3]), SdpValues.emptyToNull(it[4]))
                        }
                        if (rtcp != null) {
                            if (section != null) section.rtcp = rtcp
                            return@attribute
                        }
                        val trrInt = SdpGrammar.RTCP_FB_TRR_INT.matchEntire(value)?.groupValues?.let {
                            SdpRtcpFbTrrInt(it[2].toLong(), it[1])
                        }
                        if (trrInt != null) {
                            if (section != null) section.rtcpFbTrrInt.add(trrInt) else sessionRtcpFbTrrInt.add(trrInt)
                            return@attribute
                        }
                        val rtcpFb = SdpGrammar.RTCP_FB.matchEntire(value)?.groupValues?.let {
                            SdpRtcpFb(it[1], it[2], SdpValues.emptyToNull(it[3]))
                        }
                        if (rtcpFb != null) {
                            if (section != null) section.rtcpFb.add(rtcpFb) else sessionRtcpFb.add(rtcpFb)
                            return@attribute
                        }
                        // The extmap ids recorded on sections here are the only ones the remap
                        // below reads.
                        val extmap = SdpGrammar.EXTMAP.matchEntire(value)?.groupValues?.let {
                            SdpExtmap(it[1].toLong(), SdpValues.emptyToNull(it[2]), SdpValues.emptyToNull(it[3]), it[4], SdpValues.emptyToNull(it[5]))
                        }
                        if (extmap != null) {
                            if (section != null) section.extmaps.add(extmap) else sessionExtmaps.add(extmap)
                            return@attribute
                        }
                        val extmapAllowMixed = SdpGrammar.EXTMAP_ALLOW_MIXED.matchEntire(value)?.groupValues?.get(1)
                        if (extmapAllowMixed != null) {
                            if (section != null) section.extmapAllowMixed = extmapAllowMixed
                            return@attribute
                        }
                        val crypto = SdpGrammar.CRYPTO.matchEntire(value)?.groupValues?.let {
                            SdpCrypto(it[1].toLong(), it[2], it[3], SdpValues.emptyToNull(it[4]))
                        }
                        if (crypto != null) {
                            if (section != null) section.crypto.add(crypto) else sessionCrypto.add(crypto)
                            return@attribute
                        }
                        val setup = SdpGrammar.SETUP.matchEntire(value)?.groupValues?.get(1)
                        if (setup != null) {
                            if (section != null) section.setup = setup
                            return@attribute
                        }
                        val connectionType = SdpGrammar.CONNECTION_TYPE.matchEntire(value)?.groupValues?.get(1)
                        if (connectionType != null) {
                            if (section != null) section.connectionType = connectionType
                            return@attribute
                        }
                        val mid = SdpGrammar.MID.matchEntire(value)?.groupValues?.get(1)
                        if (mid != null) {
                            if (section != null) section.mid = mid
                            return@attribute
                        }
                        val msid = SdpGrammar.MSID.matchEntire(value)?.groupValues?.get(1)
                        if (msid != null) {
                            if (section != null) section.msid = msid
                            return@attribute
                        }
                        val ptime = SdpGrammar.PTIME.matchEntire(value)?.groupValues?.let {
                            SdpPtime(it[1].toLong())
                        }
                        if (ptime != null) {
                            if (section != null) section.ptime = ptime
                            return@attribute
                        }
                        val maxptime = SdpGrammar.MAX_PTIME.matchEntire(value)?.groupValues?.let {
                            SdpMaxPtime(it[1].toLong())
                        }
                        if (maxptime != null) {
                            if (section != null) section.maxptime = maxptime
                            return@attribute
                        }
                        val direction = SdpGrammar.DIRECTION.matchEntire(value)?.groupValues?.get(1)
                        if (direction != null) {
                            if (section != null) section.direction = direction
                            return@attribute
                        }
                        val iceLite = SdpGrammar.ICE_LITE.matchEntire(value)?.groupValues?.get(1)
                        if (iceLite != null) {
                            if (section != null) section.iceLite = iceLite
                            return@attribute
                        }
                        val iceUfrag = SdpGrammar.ICE_UFRAG.matchEntire(value)?.groupValues?.get(1)
                        if (iceUfrag != null) {
                            if (section != null) section.iceUfrag = iceUfrag
                            return@attribute
                        }
                        val icePwd = SdpGrammar.ICE_PWD.matchEntire(value)?.groupValues?.get(1)
                        if (icePwd != null) {
                            if (section != null) section.icePwd = icePwd
                            return@attribute
                        }
                        val fingerprint = SdpGrammar.FINGERPRINT.matchEntire(value)?.groupValues?.let {
                            SdpFingerprint(it[1], it[2])
                        }
                        if (fingerprint != null) {
                            if (section != null) section.fingerprint = fingerprint
                            return@attribute
                        }
                        val candidate = SdpGrammar.CANDIDATE.matchEntire(value)?.groupValues?.let {
                            SdpCandidate(
                                it[1], it[2].toLong(), it[3], it[4].toLong(), it[5], it[6].toLong(), it[7],
                                SdpValues.emptyToNull(it[8]), SdpValues.toNumberOrNull(it[9]),
                                SdpValues.emptyToNull(it[10]), SdpValues.toNumberOrNull(it[11]),
                                SdpValues.toNumberOrNull(it[12]), SdpValues.toNumberOrNull(it[13])
                            )
                        }
                        if (candidate != null) {
                            if (section != null) section.candidates.add(candidate) else sessionCandidates.add(candidate)
                            return@attribute
                        }
                        val endOfCandidates = SdpGrammar.END_OF_CANDIDATES.matchEntire(value)?.groupValues?.get(1)
                        if (endOfCandidates != null) {
                            if (section != null) section.endOfCandidates = endOfCandidates
                            return@attribute
                        }
                        val remoteCandidates = SdpGrammar.REMOTE_CANDIDATES.matchEntire(value)?.groupValues?.get(1)
                        if (remoteCandidates != null) {
                            if (section != null) section.remoteCandidates = remoteCandidates
                            return@attribute
                        }
                        val iceOptions = SdpGrammar.ICE_OPTIONS.matchEntire(value)?.groupValues?.get(1)
                        if (iceOptions != null) {
                            if (section != null) section.iceOptions = iceOptions
                            return@attribute
                        }
                        val ssrc = SdpGrammar.SSRC.matchEntire(value)?.groupValues?.let {
                            SdpSsrc(it[1], SdpValues.emptyToNull(it[2]), SdpValues.emptyToNull(it[3]))
                        }
                        if (ssrc != null) {
                            (if (section != null) section.ssrcs else sessionSsrcs).add(ssrc)
                            return@attribute
                        }
                        val ssrcGroup = SdpGrammar.SSRC_GROUP.matchEntire(value)?.groupValues?.let {
                            SdpSsrcGroup(it[1], it[2])
                        }
                        if (ssrcGroup != null) {
                            if (section != null) section.ssrcGroups.add(ssrcGroup) else sessionSsrcGroups.add(ssrcGroup)
                            return@attribute
                        }
                        val msidSemantic = SdpGrammar.MSID_SEMANTIC.matchEntire(value)?.groupValues?.let {
                            SdpMsidSemantic(it[1], it[2])
                        }
                        if (msidSemantic != null) {
                            if (section != null) section.msidSemantic = msidSemantic
                            return@attribute
                        }
                        val group = SdpGrammar.GROUP.matchEntire(value)?.groupValues?.let {
                            SdpGroup(it[1], it[2])
                        }
                        if (group != null) {
                            if (section != null) section.groups.add(group) else sessionGroups.add(group)
                            return@attribute
                        }
                        val rtcpMux = SdpGrammar.RTCP_MUX.matchEntire(value)?.groupValues?.get(1)
                        if (rtcpMux != null) {
                            if (section != null) section.rtcpMux = rtcpMux
                            return@attribute
                        }
                        val rtcpRsize = SdpGrammar.RTCP_RSIZE.matchEntire(value)?.groupValues?.get(1)
                        if (rtcpRsize != null) {
                            if (section != null) section.rtcpRsize = rtcpRsize
                            return@attribute
                        }
                        val sctpmap = SdpGrammar.SCTPMAP.matchEntire(value)?.groupValues?.let {
                            SdpSctpmap(it[1])
                        }
                        if (sctpmap != null) {
                            if (section != null) section.sctpmap = sctpmap
                            return@attribute
                        }
                        val xGoogleFlag = SdpGrammar.X_GOOGLE_FLAG.matchEntire(value)?.groupValues?.get(1)
                        if (xGoogleFlag != null) {
                            if (section != null) section.xGoogleFlag = xGoogleFlag
                            return@attribute
                        }
                        val rid = SdpGrammar.RID.matchEntire(value)?.groupValues?.let {
                            SdpRid(it[1], it[2], it[3].takeIf { params -> params.isNotEmpty() })
                        }
                        if (rid != null) {
                            if (section != null) section.rids.add(rid) else sessionRids.add(rid)
                            return@attribute
                        }
                        val imageAttrs = SdpGrammar.IMAGEATTRS.matchEntire(value)?.groupValues?.let {
                            SdpImageAttrs(it[1])
                        }
                        if (imageAttrs != null) {
                            if (section != null) section.imageattrs.add(imageAttrs) else sessionImageAttrs.add(imageAttrs)
                            return@attribute
                        }
                        val simulcast = SdpGrammar.SIMULCAST.matchEntire(value)?.groupValues?.let {
                            SdpSimulcast(
                                it[1],
                                it[2],
                                it[3].takeIf { dir -> dir.isNotEmpty() },
                                it[4].takeIf { list -> list.isNotEmpty() }
                            )
                        }
                        if (simulcast != null) {
                            if (section != null) section.simulcast = simulcast
                            return@attribute
                        }
                        val simulcast03 = SdpGrammar.SIMULCAST_03.matchEntire(value)?.groupValues?.get(1)
                        if (simulcast03 != null) {
                            if (section != null) section.simulcast03 = simulcast03
                            return@attribute
                        }
                        val framerate = SdpGrammar.parseFramerate(value)
                        if (framerate != null) {
                            if (section != null) section.framerate = framerate
                            return@attribute
                        }
                        val sourceFilter = SdpGrammar.parseSourceFilter(value)
                        if (sourceFilter != null) {
                            if (section != null) section.sourceFilter = sourceFilter
                            return@attribute
                        }
                        val bundleOnly = SdpGrammar.parseBundleOnly(value)
                        if (bundleOnly != null) {
                            if (section != null) section.bundleOnly = bundleOnly
                            return@attribute
                        }
                        val label = SdpGrammar.parseLabel(value)
                        if (label != null) {
                            if (section != null) section.label = label
                            return@attribute
                        }
                        val sctpPort = SdpGrammar.parseSctpPort(value)
                        if (sctpPort != null) {
                            if (section != null) section.sctpPort = sctpPort
                            return@attribute
                        }
                        val maxMessageSize = SdpGrammar.parseMaxMessageSize(value)
                        if (maxMessageSize != null) {
                            if (section != null) section.maxMessageSize = maxMessageSize
                            return@attribute
                        }
                        val tsRefClock = SdpGrammar.parseTsRefClock(value)
                        if (tsRefClock != null) {
                            if (section == null) {
                                sessionTsRefClocks.add(tsRefClock)
                                return@attribute
                            }
                            section.tsRefClocks.add(tsRefClock)
                            return@attribute
                        }
                        val mediaClk = SdpGrammar.parseMediaClock(value)
                        if (mediaClk != null) {
                            if (section != null) section.mediaClk = mediaClk
                            return@attribute
                        }
                        val keywords = SdpGrammar.parseKeywords(value)
                        if (keywords != null) {
                            if (section != null) section.keywords = keywords
                            return@attribute
                        }
                        val content = SdpGrammar.parseContent(value)
                        if (content != null) {
                            if (section != null) section.content = content
                            return@attribute
                        }
                        val bfcpFloorCtrl = SdpGrammar.parseBfcpFloorCtrl(value)
                        if (bfcpFloorCtrl != null) {
                            if (section != null) section.bfcpFloorCtrl = bfcpFloorCtrl
                            return@attribute
                        }
                        val bfcpConfId = SdpGrammar.parseBfcpConfId(value)
                        if (bfcpConfId != null) {
                            if (section != null) section.bfcpConfId = bfcpConfId
                            return@attribute
                        }
                        val bfcpUserId = SdpGrammar.parseBfcpUserId(value)
                        if (bfcpUserId != null) {
                            if (section != null) section.bfcpUserId = bfcpUserId
                            return@attribute
                        }
                        val bfcpFloorId = SdpGrammar.parseBfcpFloorId(value)
                        if (bfcpFloorId != null) {
                            if (section != null) section.bfcpFloorId = bfcpFloorId
                            return@attribute
                        }
                        // A value that no grammar matched is kept as invalid when parseInvalid
                        // accepts it.
                        val invalid = SdpGrammar.parseInvalid(value)
                        if (invalid != null) {
                            if (section != null) {
                                section.invalid.add(SdpInvalid(invalid))
                                return@attribute
                            }
                            sessionInvalid.add(SdpInvalid(invalid))
                        }
                    }
                    'b' -> {
                        val bandwidth = SdpGrammar.BANDWIDTH.matchEntire(value)?.groupValues?.let {
                            SdpBandwidth(it[1], it[2])
                        }
                        if (bandwidth != null) {
                            if (section != null) section.bandwidths.add(bandwidth) else sessionBandwidths.add(bandwidth)
                        }
                    }
                    'c' -> {
                        val connection = SdpGrammar.CONNECTION.matchEntire(value)?.groupValues?.let {
                            SdpConnection(it[1].toLong(), it[2])
                        }
                        if (connection != null && section != null) section.connection = connection
                    }
                    'r' -> {
                        val repeats = SdpGrammar.REPEATS.matchEntire(value)?.groupValues?.get(1)
                        if (repeats != null && section != null) section.repeats = repeats
                    }
                    's' -> {
                        val name = SdpGrammar.NAME.matchEntire(value)?.groupValues?.get(1)
                        if (name != null && section != null) section.name = name
                    }
                    't' -> {
                        val timing = SdpGrammar.TIMING.matchEntire(value)?.groupValues?.let {
                            SdpTiming(it[1].toLong(), it[2].toLong())
                        }
                        if (timing != null && section != null) section.timing = timing
                    }
                    'u' -> {
                        val uri = SdpGrammar.URI.matchEntire(value)?.groupValues?.get(1)
                        if (uri != null && section != null) section.uri = uri
                    }
                    'v' -> {
                        val version = SdpGrammar.VERSION.matchEntire(value)?.groupValues?.let {
                            SdpVersion(it[1].toLong())
                        }
                        if (version != null && section != null) section.version = version
                    }
                    else -> Unit
                }
            }
            // The second argument is parsed by SessionDescription2 and becomes the output. The
            // first argument only supplies extension ids.
            val description = SessionDescription2(id)
            // Maps each mid of the first SDP to a uri-to-id table built from that section's
            // extmaps. Sections without a mid or without extmaps are left out. If a uri appears
            // twice in one section, its last id is kept.
            val extIdsByMid = LinkedHashMap<MediaId, Map<String, Long>>()
            for (section in sections) {
                val mid = section.mid ?: continue
                val idsByUri = LinkedHashMap<String, Long>()
                for (extmap in section.extmaps) {
                    idsByUri[extmap.uri] = extmap.id
                }
                if (idsByUri.isNotEmpty()) {
                    extIdsByMid[MediaId(mid)] = idsByUri
                }
            }
            // For example, if the first SDP's mid 0 maps some uri to 4 and the second SDP lists
            // that uri as 9, the output lists it as 4. Uris absent from the first SDP, and
            // sections whose mid it lacks, keep their ids.
            for (section in description.mediaSections) {
                val mid = section.mid
                if (mid != null) {
                    val idsByUri = extIdsByMid[MediaId(mid)]
                    if (idsByUri != null) {
                        val extmaps = section.extensions as List<SdpExtmap>
                        if (extmaps.isNotEmpty()) {
                            val remapped = extmaps.map { extmap ->
                                val uri = extmap.uri
                                if (idsByUri.containsKey(uri)) {
                                    val localId = idsByUri[uri]!!.toLong()
                                    SdpExtmap(localId, extmap.direction, extmap.encryptUri, uri, extmap.config)
                                } else {
                                    extmap
                                }
                            }
                            section.extensions = ArrayList(remapped)
                        }
                    }
                }
            }
            // The result is the second SDP serialized again, with the extension ids remapped.
            return description.toSdp()
        }
    }
}
