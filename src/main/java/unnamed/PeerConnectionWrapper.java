/*
 * Wraps a WebRTC PeerConnection built from a ConnectionConfig. The constructor translates each
 * config enum by ordinal into WebRTC settings, registers a ConnectionObserver, and then creates a
 * shared flow for signaling events, a coroutine scope and two maps of tracks keyed by id.
 * addTransceiver reads the local map to pair each new sender with its wrapper, and removeTrack
 * drops entries from that map. The two description setters adapt WebRTC's callback SDP calls to
 * coroutines, and close tears everything down once.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.SafeContinuation;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import realtimekit.org.webrtc.MediaStreamTrack;
import realtimekit.org.webrtc.PeerConnection;
import realtimekit.org.webrtc.PeerConnectionFactory;
import realtimekit.org.webrtc.RtpParameters;
import realtimekit.org.webrtc.RtpReceiver;
import realtimekit.org.webrtc.RtpSender;
import realtimekit.org.webrtc.RtpTransceiver;

public final class PeerConnectionWrapper {
    public final PeerConnection peerConnection;
    public final MutableSharedFlow<Object> signalingQueue;
    public final LinkedHashMap localTracks;
    public final LinkedHashMap remoteTracks;
    public final CoroutineScope scope;
    public final SharedFlow<Object> normal;
    /**
     * Set by the first close call, so later calls return at once.
     */
    public boolean closed;

    public PeerConnectionWrapper(ConnectionConfig connectionConfig) {
        WebRtcFactoryHolder holder = WebRtcFactoryHolder.INSTANCE;
        PeerConnectionFactory factory = WebRtcFactoryHolder.getFactory();
        Iterable iceServers = connectionConfig.iceServers;
        // Sized to the server count when iceServers is a Collection, otherwise to 10.
        ArrayList<PeerConnection.IceServer> servers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iceServers, 10));
        for (IceServerConfig server : (Iterable<IceServerConfig>) iceServers) {
            PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(server.urls)
                    .setUsername(server.username).setPassword(server.password);
            // This switch and those below depend on the declaration order of the config enums.
            // Reordering a constant would silently select a different WebRTC value, and an
            // unlisted ordinal ends in Errors.unreachable.
            int ordinal = server.tlsCertPolicy.ordinal();
            PeerConnection.TlsCertPolicy tlsCertPolicy;
            if (ordinal == 0) {
                tlsCertPolicy = PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE;
            } else if (ordinal == 1) {
                tlsCertPolicy = PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_INSECURE_NO_CHECK;
            } else {
                Errors.unreachable();
                throw null;
            }
            servers.add(builder.setTlsCertPolicy(tlsCertPolicy).setHostname(server.hostname).setTlsAlpnProtocols(null)
                    .setTlsEllipticCurves(null).createIceServer());
        }
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(servers);
        // Ordinal 1 selects MAXBUNDLE and ordinal 2 selects MAXCOMPAT; no value outside 0 to 2 is
        // accepted.
        int bundleOrdinal = connectionConfig.bundlePolicy.ordinal();
        PeerConnection.BundlePolicy bundlePolicy;
        if (bundleOrdinal == 0) {
            bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
        } else if (bundleOrdinal == 1) {
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        } else if (bundleOrdinal == 2) {
            bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
        } else {
            Errors.unreachable();
            throw null;
        }
        configuration.bundlePolicy = bundlePolicy;
        configuration.certificate = null;
        // A pool size of 0 means no ICE candidates are gathered before a description is set.
        configuration.iceCandidatePoolSize = 0;
        int transportsOrdinal = connectionConfig.iceTransportsType.ordinal();
        PeerConnection.IceTransportsType iceTransportsType;
        if (transportsOrdinal == 0) {
            iceTransportsType = PeerConnection.IceTransportsType.NONE;
        } else if (transportsOrdinal == 1) {
            iceTransportsType = PeerConnection.IceTransportsType.RELAY;
        } else if (transportsOrdinal == 2) {
            iceTransportsType = PeerConnection.IceTransportsType.NOHOST;
        } else if (transportsOrdinal == 3) {
            iceTransportsType = PeerConnection.IceTransportsType.ALL;
        } else {
            Errors.unreachable();
            throw null;
        }
        configuration.iceTransportsType = iceTransportsType;
        int muxOrdinal = connectionConfig.rtcpMuxPolicy.ordinal();
        PeerConnection.RtcpMuxPolicy rtcpMuxPolicy;
        if (muxOrdinal == 0) {
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
        } else if (muxOrdinal == 1) {
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        } else {
            Errors.unreachable();
            throw null;
        }
        configuration.rtcpMuxPolicy = rtcpMuxPolicy;
        // Unified Plan is the SDP mode that the addTransceiver calls below work with.
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        int gatheringOrdinal = connectionConfig.continualGatheringPolicy.ordinal();
        PeerConnection.ContinualGatheringPolicy gatheringPolicy;
        if (gatheringOrdinal == 0) {
            gatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        } else if (gatheringOrdinal == 1) {
            gatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        } else {
            Errors.unreachable();
            throw null;
        }
        configuration.continualGatheringPolicy = gatheringPolicy;
        // The observer receives this before signalingQueue, scope and the track maps are assigned
        // below. A null result means the factory refused the configuration, and construction
        // stops.
        PeerConnection connection = factory.createPeerConnection(configuration, new ConnectionObserver(this));
        if (connection == null) {
            Errors.failState("Creating PeerConnection failed");
            throw null;
        }
        this.peerConnection = connection;
        // There is no replay, so collectors only see events emitted after they subscribe. Up to 64
        // events are buffered, after which emitters suspend instead of dropping events.
        this.signalingQueue = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        // normal is a read-only view of the same flow; emission goes through signalingQueue.
        this.normal = FlowKt.asSharedFlow(this.signalingQueue);
        this.scope = ScopeFactory.create();
        this.localTracks = new LinkedHashMap<>();
        this.remoteTracks = new LinkedHashMap<>();
    }

    public final Producer2 addTransceiver(TrackHandle track, MediaKind type, TransceiverSpec spec) {
        // Every transceiver made here is send-only.
        RtpTransceiver.RtpTransceiverDirection direction = DirectionMapper.toRtp(TransportDirection.SendOnly);
        Iterable streams = (List) spec.streams;
        ArrayList<String> streamIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(streams, 10));
        for (MediaStreamInfo stream : (Iterable<MediaStreamInfo>) streams) {
            streamIds.add(stream.id);
        }
        Iterable encodings = (List) spec.encodings;
        ArrayList<RtpParameters.Encoding> sendEncodings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(encodings, 10));
        for (EncodingConfig encoding : (Iterable<EncodingConfig>) encodings) {
            // Each encoding is created active and keeps its rid and downscale factor.
            sendEncodings.add(new RtpParameters.Encoding(encoding.rid, true, encoding.scaleResolutionDownBy));
        }
        RtpTransceiver.RtpTransceiverInit rtpTransceiverInit = new RtpTransceiver.RtpTransceiverInit(direction, streamIds, sendEncodings);
        LinkedHashMap linkedHashMap = this.remoteTracks;
        LinkedHashMap linkedHashMap2 = this.localTracks;
        PeerConnection peerConnection = this.peerConnection;
        String id = null;
        // With a track, the transceiver is bound to that track. Without one, only type decides:
        // Audio gives an audio transceiver, and any other kind gives a video one.
        if (track != null) {
            RtpTransceiver addTransceiver = peerConnection.addTransceiver(((TrackWrapper) track).mediaTrack, rtpTransceiverInit);
            RtpSender sender = addTransceiver.getSender();
            MediaStreamTrack senderTrack = sender.track();
            // The returned producer carries the local wrapper registered under the sender track's
            // id. It is null when the sender has no track or the id is not in localTracks.
            TrackWrapper localTrack = (TrackWrapper) linkedHashMap2.get(senderTrack != null ? senderTrack.id() : null);
            RtpReceiver receiver = addTransceiver.getReceiver();
            MediaStreamTrack receiverTrack = receiver.track();
            TrackWrapper remoteTrack = (TrackWrapper) linkedHashMap.get(receiverTrack != null ? receiverTrack.id() : id);
            return new Producer2(addTransceiver, localTrack);
        } else {
            RtpTransceiver transceiver = peerConnection.addTransceiver(type == MediaKind.Audio ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, rtpTransceiverInit);
            RtpSender sender2 = transceiver.getSender();
            MediaStreamTrack senderTrack2 = sender2.track();
            TrackWrapper localTrack2 = (TrackWrapper) linkedHashMap2.get(senderTrack2 != null ? senderTrack2.id() : null);
            RtpReceiver receiver2 = transceiver.getReceiver();
            MediaStreamTrack receiverTrack2 = receiver2.track();
            TrackWrapper remoteTrack2 = (TrackWrapper) linkedHashMap.get(receiverTrack2 != null ? receiverTrack2.id() : id);
            return new Producer2(transceiver, localTrack2);
        }
    }

    public final void close() {
        // The guard makes a second call do nothing, so nothing is disposed twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        LinkedHashMap linkedHashMap = this.remoteTracks;
        // Remote tracks are disposed and the map is cleared before the connection itself is
        // disposed.
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((TrackWrapper) (TrackHandle) it.next()).dispose();
        }
        linkedHashMap.clear();
        this.peerConnection.dispose();
        // The rest of teardown runs asynchronously in scope through CloseLambda, so close returns
        // before that work finishes.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseLambda(this, null, 1));
    }

    public final void removeTrack(TransportInit pending) {
        // A pending entry without a track gives a null id, so the remove below only touches an
        // entry stored under null. The sender is still removed from the connection.
        TrackHandle track = (TrackHandle) pending.track;
        String id = null;
        if (track != null) {
            id = ((TrackWrapper) track).mediaTrack.id();
        }
        LinkedHashMap linkedHashMap = this.localTracks;
        TypeIntrinsics.asMutableMap(linkedHashMap);
        linkedHashMap.remove(id);
        this.peerConnection.removeTrack((RtpSender) pending.sender);
    }

    public final Object setLocalDescription(SessionInfo2 sessionInfo, ContinuationImpl continuationImpl2) {
        // Bridges the callback API to a suspend call: the SdpContinuationObserver resumes
        // continuationResult from the WebRTC callback. getOrThrow returns COROUTINE_SUSPENDED if
        // that has not happened yet, or the outcome if the callback already ran.
        SafeContinuation continuationResult = new SafeContinuation(IntrinsicsKt.intercepted(continuationImpl2));
        this.peerConnection.setLocalDescription(new SdpContinuationObserver(continuationResult, 4), SessionDescriptions.toSessionDescription(sessionInfo));
        Object result = continuationResult.getOrThrow();
        // When suspended, the caller's continuation resumes later; otherwise the call finished
        // synchronously and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object setRemoteDescription(SessionInfo2 sessionInfo, ContinuationImpl suspendBlock) {
        // Same suspend bridge as setLocalDescription, applied to the remote description.
        SafeContinuation continuationResult = new SafeContinuation(IntrinsicsKt.intercepted(suspendBlock));
        this.peerConnection.setRemoteDescription(new SdpContinuationObserver(continuationResult, 4), SessionDescriptions.toSessionDescription(sessionInfo));
        Object result = continuationResult.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
