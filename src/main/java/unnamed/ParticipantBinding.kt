package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import realtimekit.org.webrtc.MediaConstraints
import realtimekit.org.webrtc.SessionDescription

/**
 * Unified-plan media handler of one transport: the peer connection it drives (set when the
 * transport creates it), its logger, the flow it emits media signals on, and the send
 * transceivers it holds by local id (their mid). [owner] is the scope of the transport's owner.
 */
class ParticipantBinding(@JvmField val owner: CoroutineScope) {
    lateinit var _pc: PeerConnectionWrapper
    @JvmField val logger = RtkLogger
    /** The owner's scope, where its data channels' flows are collected. */
    @JvmField val scope: CoroutineScope = owner
    @JvmField val transceivers = LinkedHashMap<String, Producer2>()
    /** What the receiving side registers by consumer local id: the receiver, and the track's options. */
    @JvmField val inbox = LinkedHashMap<Any?, Any?>()
    @JvmField val outbox = LinkedHashMap<Any?, Any?>()
    /** Who hears the remote tracks of the handler's connection: its transport (onTrackEvent). */
    @JvmField val trackListener = ListenerHolder()
    /** The handler's media signals (MediaSignal), which its transport's event collector reads. */
    val events = MutableSharedFlow<Any?>(0, 64)

    /** Where its data channels' messages go: its own media signals. */
    val dataChannelEvents: ParticipantBinding
        get() = this

    /**
     * Drives [pc]: the handler's connection from now on. Its ICE connection and gathering changes
     * become the handler's media signals (see IceEventCoroutine), and its remote tracks go to the
     * track listener, subscribed before this returns.
     */
    fun attach(pc: PeerConnectionWrapper) {
        _pc = pc
        owner.launch(start = CoroutineStart.UNDISPATCHED) {
            pc.events.collect { event ->
                when (event) {
                    is IceConnectionStateChanged -> onMediaIceConnectionStateChanged(event.state)
                    // The connection's observer hands each ICE state on as a handle (IceStateCoroutine).
                    is ResourceHandle -> (event.value as? IceConnectionState)?.let { onMediaIceConnectionStateChanged(it) }
                    is GatheringStateEvent -> onMediaIceGatheringStateChanged(event.state)
                    is TrackEvent -> SuspendStepLambda(15, null, this@ParticipantBinding, trackListener).invoke(event)
                }
            }
        }
    }

    /** Sending or receiving: SendOnly once it sends a track, null before. */
    @JvmField var direction: TransportDirection? = null

    /** The receive transceivers' receivers by local id (the consumer's): the inbox the consumer creator fills. */
    @JvmField val receivers: LinkedHashMap<Any?, Any?> = inbox

    /** The peer connection, or null before the transport creates it. */
    val peerConnection: PeerConnectionWrapper?
        get() = if (::_pc.isInitialized) _pc else null

    /** Throws unless the handler sends. */
    fun assertSendDirection() {
        if (direction != TransportDirection.SendOnly) {
            throw Exception("Method can just be called for handlers with send direction")
        }
    }

    /** The senders by local id. */
    val senders: Map<String, Producer2>
        get() = transceivers

    /**
     * Starts sending the track: adds a send-only transceiver with the encodings, creates the
     * local offer and sets it. The result's applyAnswer sets the server's answer and records the
     * transceiver under its mid, which is the producer's local id.
     */
    suspend fun send(options: SendOptions): SendResult {
        val track = options.track as TrackWrapper
        val spec = TransceiverSpec(listOf(MediaStreamInfo(track.mediaTrack.id())), options.encodings)
        direction = TransportDirection.SendOnly
        val sending = _pc.addTransceiver(track, track.kind(), spec)
        val offer = _pc.createOffer()
        _pc.setLocalDescription(offer)
        val mid = sending.transceiver.mid ?: throw IllegalStateException("Transceiver has no mid")
        return SendResult(unnamed.SessionDescription(SessionDescriptionType.Offer, offer.sdp), mid) { answer ->
            _pc.setRemoteDescription(SessionInfo2(answer.type.name.lowercase(), answer.sdp))
            transceivers[mid] = sending
            mid
        }
    }

    /** Emits a media signal on the handler's event flow. */
    suspend fun emit(value: Any?) = events.emit(value)

    /**
     * Starts connecting the transport: creates and sets the local offer. The result's request
     * payload carries it to the SFU (as subscriber when the handler receives, else as publisher),
     * and its response handler sets the SFU's answer.
     */
    suspend fun connect(): TransportConnection {
        val offer = _pc.createOffer()
        _pc.setLocalDescription(offer)
        val role = if (direction == TransportDirection.RecvOnly) TransportRole.SUBSCRIBER else TransportRole.PUBLISHER
        return TransportConnection(SfuSessionDescription(role, "offer", offer.sdp)) { answer ->
            _pc.setRemoteDescription(SessionInfo2(answer.type.name.lowercase(), answer.sdp))
        }
    }

    /** Sends the given track (null sends nothing) on the transceiver of the local id. */
    suspend fun replaceTrack(localId: String, track: MediaTrack?) {
        val transceiver = transceivers[localId] ?: throw IllegalStateException("Associated RtpTransceiver not found")
        transceiver.transceiver.sender.setTrack((track as TrackWrapper?)?.mediaTrack, false)
    }

    /**
     * Stops sending on the local id's transceiver and returns the renegotiation: the new local
     * offer for the server, and the callback that applies its answer.
     */
    suspend fun stopSending(localId: String): UiState {
        val transceiver = transceivers.remove(localId) ?: throw IllegalStateException("Associated RtpTransceiver not found")
        transceiver.transceiver.sender.setTrack(null, false)
        _pc.peerConnection.removeTrack(transceiver.transceiver.sender)
        val offer = _pc.createOffer()
        _pc.setLocalDescription(offer)
        return Renegotiation(unnamed.SessionDescription(SessionDescriptionType.Offer, offer.sdp)) { answer ->
            _pc.setRemoteDescription(SessionInfo2(answer.type.name.lowercase(), answer.sdp))
        }
    }
}

/** The names the ICE handlers, the transport lambdas and the producer give to the handler. */
typealias UnifiedPlan = ParticipantBinding
typealias MediaUnifiedPlan = ParticipantBinding
typealias MutableSharedFlowHolder = ParticipantBinding

/** Sets the remote description, resuming when the peer connection has applied it. */
suspend fun PeerConnectionWrapper.setRemoteDescription(description: SessionInfo2) {
    suspendCancellableCoroutine<Any?> { continuation ->
        peerConnection.setRemoteDescription(SdpContinuationObserver(continuation, 4), SessionDescriptions.toSessionDescription(description))
    }
}

/** Sets the local description, resuming when the peer connection has applied it. */
suspend fun PeerConnectionWrapper.setLocalDescription(description: SessionInfo2) {
    suspendCancellableCoroutine<Any?> { continuation ->
        peerConnection.setLocalDescription(SdpContinuationObserver(continuation, 4), SessionDescriptions.toSessionDescription(description))
    }
}

/** Creates an offer from the connection's transceivers. */
suspend fun PeerConnectionWrapper.createOffer(): SessionInfo2 {
    val offer = suspendCancellableCoroutine<SessionDescription> { continuation ->
        peerConnection.createOffer(SdpContinuationObserver(continuation, 0), MediaConstraints())
    }
    return SessionInfo2(offer.getTypeInCanonicalForm(), offer.description)
}

/** Creates an answer to the remote offer the connection holds. */
suspend fun PeerConnectionWrapper.createAnswer(): SessionInfo2 {
    val answer = suspendCancellableCoroutine<SessionDescription> { continuation ->
        peerConnection.createAnswer(SdpContinuationObserver(continuation, 0), MediaConstraints())
    }
    return SessionInfo2(answer.getTypeInCanonicalForm(), answer.description)
}
