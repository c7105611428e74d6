// Stand-in for native WebRTC's PeerConnection (no media flows). It keeps its transceivers and its
// local and remote descriptions, writes offers and answers from them (one media section per
// transceiver, or per section of the remote offer), follows the signaling state machine, and
// reports signaling, ICE gathering, ICE connection and connection states and remote tracks to its
// observer. Calls are serialized on the connection; callbacks run synchronously on the calling
// thread. No packets are sent: once an answer is applied and the remote side gave ICE credentials
// and a DTLS fingerprint, ICE and the connection are reported connected.
package realtimekit.org.webrtc;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    /** Every callback has an empty default, so an observer implements only what it needs. */
    public interface Observer {
        /**
         * No callback here must be implemented and there is no onIceCandidate, unlike WebRTC's
         * Observer, which makes onIceCandidate and several state callbacks abstract. Candidates
         * reach the remote side here only inside the local description.
         */
        default void onSignalingChange(SignalingState newState) {
        }

        default void onIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onIceConnectionReceivingChange(boolean receiving) {
        }

        default void onIceGatheringChange(IceGatheringState newState) {
        }

        default void onRenegotiationNeeded() {
        }

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;
        public final TlsCertPolicy tlsCertPolicy;
        public final String hostname;
        public final List<String> tlsAlpnProtocols;
        public final List<String> tlsEllipticCurves;

        private IceServer(Builder builder) {
            urls = builder.urls;
            username = builder.username;
            password = builder.password;
            tlsCertPolicy = builder.tlsCertPolicy;
            hostname = builder.hostname;
            tlsAlpnProtocols = builder.tlsAlpnProtocols;
            tlsEllipticCurves = builder.tlsEllipticCurves;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "] [" + tlsCertPolicy + "] [" + hostname + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";
            private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;
            private String hostname = "";
            private List<String> tlsAlpnProtocols;
            private List<String> tlsEllipticCurves;

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
                this.tlsCertPolicy = tlsCertPolicy;
                return this;
            }

            public Builder setHostname(String hostname) {
                this.hostname = hostname;
                return this;
            }

            public Builder setTlsAlpnProtocols(List<String> tlsAlpnProtocols) {
                this.tlsAlpnProtocols = tlsAlpnProtocols;
                return this;
            }

            public Builder setTlsEllipticCurves(List<String> tlsEllipticCurves) {
                this.tlsEllipticCurves = tlsEllipticCurves;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(this);
            }
        }
    }

    public static class RTCConfiguration {
        /**
         * Of this configuration, only iceTransportsType is ever read. ICE servers, bundle, RTCP
         * mux, candidate pool and SDP semantics have no effect, whereas WebRTC gathers
         * server-reflexive and relay candidates through the listed servers.
         */
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        /** A PEM certificate in WebRTC; the stand-in makes its own DTLS fingerprint instead. */
        public Object certificate;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public int iceCandidatePoolSize;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ICE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
    private final String cname = random(16);
    private final String fingerprint;
    private final int candidatePort = 49152 + RANDOM.nextInt(16383);
    private final String candidateFoundation = String.valueOf(1 + RANDOM.nextInt(Integer.MAX_VALUE - 1));
    private String iceUfrag = random(4);
    private String icePwd = random(24);
    private long sessionVersion = 1;
    private int nextMid;
    /** The mids in the order of the last applied description's sections. */
    private List<String> midOrder = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SessionDescription previousLocalDescription;
    private SessionDescription previousRemoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private boolean negotiationNeededWhenStable;
    private boolean iceRestartPending;
    private boolean isOfferer;
    private boolean closed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
        StringBuilder hex = new StringBuilder();
        byte[] digest = new byte[32];
        RANDOM.nextBytes(digest);
        for (byte b : digest) {
            hex.append(hex.length() > 0 ? ":" : "").append(String.format(Locale.ROOT, "%02X", b));
        }
        this.fingerprint = hex.toString();
    }

    private static String random(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(ICE_CHARS.charAt(RANDOM.nextInt(ICE_CHARS.length())));
        }
        return text.toString();
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        // These three getters return modifiable lists that hold the same objects on every call.
        // WebRTC disposes the wrappers returned by the previous call and returns an unmodifiable
        // list of new ones.
        return new ArrayList<>(transceivers);
    }

    public synchronized List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            senders.add(transceiver.getSender());
        }
        return senders;
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            receivers.add(transceiver.getReceiver());
        }
        return receivers;
    }

    // ---- tracks and transceivers

    public synchronized RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        if (track == null) {
            throw new NullPointerException("No MediaStreamTrack specified for addTransceiver.");
        }
        return addTransceiver(track.mediaType(), track, track.id(), init != null ? init : new RtpTransceiver.RtpTransceiverInit());
    }

    public synchronized RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        if (mediaType == null) {
            throw new NullPointerException("No MediaType specified for addTransceiver.");
        }
        return addTransceiver(mediaType, null, UUID.randomUUID().toString(), init != null ? init : new RtpTransceiver.RtpTransceiverInit());
    }

    private RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, MediaStreamTrack track, String senderId,
            RtpTransceiver.RtpTransceiverInit init) {
        checkNotClosed("addTransceiver");
        RtpTransceiver transceiver = newTransceiver(mediaType, track, senderId, init.direction(), init.streamIds(),
                init.sendEncodings(), UUID.randomUUID().toString());
        negotiationNeeded();
        return transceiver;
    }

    private RtpTransceiver newTransceiver(MediaStreamTrack.MediaType mediaType, MediaStreamTrack track, String senderId,
            RtpTransceiver.RtpTransceiverDirection direction, List<String> streamIds, List<RtpParameters.Encoding> encodings,
            String remoteTrackId) {
        MediaStreamTrack remoteTrack = mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO
                ? new AudioTrack(remoteTrackId, null) : new VideoTrack(remoteTrackId, null);
        RtpSender sender = new RtpSender(senderId, mediaType.kind(), track, streamIds, encodings, this::negotiationNeeded);
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, sender, new RtpReceiver(remoteTrackId, remoteTrack),
                direction, this::negotiationNeeded);
        transceivers.add(transceiver);
        return transceiver;
    }

    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        // This always adds a new transceiver. WebRTC's addTrack first reuses a transceiver of the
        // same kind whose sender has no track and has never sent, such as one created by a remote
        // offer.
        return addTransceiver(track, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_RECV, streamIds)).getSender();
    }

    /** Detaches the sender's track and stops sending on its transceiver. */
    public synchronized boolean removeTrack(RtpSender sender) {
        // A closed connection throws IllegalStateException here, where WebRTC's removeTrack
        // returns false.
        checkNotClosed("removeTrack");
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getSender() == sender) {
                sender.setTrack(null, false);
                RtpTransceiver.RtpTransceiverDirection direction = transceiver.getDirection();
                if (direction.sends()) {
                    transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.of(false, direction.receives()));
                }
                return true;
            }
        }
        return false;
    }

    private void negotiationNeeded() {
        if (closed) {
            return;
        }
        if (signalingState != SignalingState.STABLE) {
            negotiationNeededWhenStable = true;
            return;
        }
        observer.onRenegotiationNeeded();
    }

    public synchronized void restartIce() {
        iceRestartPending = true;
        negotiationNeeded();
    }

    // ---- offer and answer

    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            return;
        }
        if (constraints != null && "true".equals(constraints.find("IceRestart"))) {
            iceRestartPending = true;
        }
        for (MediaStreamTrack.MediaType type : MediaStreamTrack.MediaType.values()) {
            String key = type == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "OfferToReceiveAudio" : "OfferToReceiveVideo";
            if (constraints != null && "true".equals(constraints.find(key)) && !hasReceiving(type)) {
                newTransceiver(type, null, UUID.randomUUID().toString(), RtpTransceiver.RtpTransceiverDirection.RECV_ONLY,
                        null, null, UUID.randomUUID().toString());
            }
        }
        if (iceRestartPending) {
            iceUfrag = random(4);
            icePwd = random(24);
        }
        List<RtpTransceiver> ordered = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            // A transceiver stopped before it was ever negotiated is left out.
            if (transceiver.mid != null || !transceiver.isStopped()) {
                ordered.add(transceiver);
            }
        }
        ordered.sort(Comparator.comparingInt(t -> t.mid != null && midOrder.contains(t.mid) ? midOrder.indexOf(t.mid) : Integer.MAX_VALUE));
        List<SdpSerializer.Section> sections = new ArrayList<>();
        for (RtpTransceiver transceiver : ordered) {
            if (transceiver.mid == null && transceiver.proposedMid == null) {
                transceiver.proposedMid = newMid();
            }
            SdpSerializer.Section section = section(transceiver, transceiver.mid != null ? transceiver.mid : transceiver.proposedMid, "actpass");
            section.port = transceiver.isStopped() ? 0 : 9;
            section.codecs = SdpSerializer.localCodecs(transceiver.kind());
            section.extensions = "audio".equals(transceiver.kind()) ? SdpSerializer.AUDIO_EXTENSIONS : SdpSerializer.VIDEO_EXTENSIONS;
            section.direction = transceiver.getDirection();
            sections.add(section);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections, null)));
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed.");
            return;
        }
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER && signalingState != SignalingState.HAVE_LOCAL_PRANSWER) {
            sdpObserver.onCreateFailure("PeerConnection cannot create an answer in a state other than have-remote-offer or have-local-pranswer.");
            return;
        }
        SdpSerializer.Parsed remote = SdpSerializer.parse(remoteDescription.description);
        String remoteSetup = remote.iceAttribute("setup");
        List<SdpSerializer.Section> sections = new ArrayList<>();
        for (SdpSerializer.Media media : remote.media) {
            RtpTransceiver transceiver = transceiver(media.attribute("mid"));
            SdpSerializer.Section section = transceiver != null
                    ? section(transceiver, transceiver.mid, "active".equals(remoteSetup) ? "passive" : "active")
                    : section(null, media.attribute("mid"), "active".equals(remoteSetup) ? "passive" : "active");
            section.kind = media.kind;
            section.proto = media.proto;
            section.rejectedFormats = media.payloads;
            section.codecs = SdpSerializer.negotiateCodecs(media);
            section.extensions = SdpSerializer.negotiateExtensions(media);
            boolean rejected = media.port == 0 || transceiver == null || transceiver.isStopped() || section.codecs.isEmpty();
            section.port = rejected ? 0 : 9;
            section.direction = rejected ? RtpTransceiver.RtpTransceiverDirection.INACTIVE : RtpTransceiver.RtpTransceiverDirection.of(
                    transceiver.getDirection().sends() && media.direction().receives(),
                    transceiver.getDirection().receives() && media.direction().sends());
            sections.add(section);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections, remote)));
    }

    private SdpSerializer.Section section(RtpTransceiver transceiver, String mid, String setup) {
        SdpSerializer.Section section = new SdpSerializer.Section();
        section.mid = mid;
        section.iceUfrag = iceUfrag;
        section.icePwd = icePwd;
        section.fingerprint = fingerprint;
        section.setup = setup;
        section.cname = cname;
        if (transceiver != null) {
            section.kind = transceiver.kind();
            RtpSender sender = transceiver.getSender();
            section.senderId = sender.id();
            section.streamIds = sender.getStreams();
            section.encodings = sender.encodings();
            section.rtxSsrcs = sender.rtxSsrcs;
        }
        return section;
    }

    /** Answers bundle the accepted sections of the remote BUNDLE group; offers bundle all. */
    private String write(List<SdpSerializer.Section> sections, SdpSerializer.Parsed remoteOffer) {
        List<String> bundle = new ArrayList<>();
        Set<String> streams = new LinkedHashSet<>();
        String remoteGroup = remoteOffer != null ? remoteOffer.sessionAttribute("group") : null;
        for (SdpSerializer.Section section : sections) {
            boolean grouped = remoteOffer == null || remoteGroup != null && remoteGroup.startsWith("BUNDLE ")
                    && List.of(remoteGroup.split(" ")).contains(section.mid);
            if (section.port != 0 && grouped) {
                bundle.add(section.mid);
            }
            if (section.port != 0 && section.direction.sends() && section.streamIds != null) {
                streams.addAll(section.streamIds);
            }
        }
        StringBuilder sdp = new StringBuilder();
        SdpSerializer.writeSession(sdp, sessionId, sessionVersion++, bundle, new ArrayList<>(streams));
        for (SdpSerializer.Section section : sections) {
            SdpSerializer.writeSection(sdp, section);
        }
        return sdp.toString();
    }

    private String newMid() {
        while (transceiver(String.valueOf(nextMid)) != null || proposed(String.valueOf(nextMid))) {
            nextMid++;
        }
        return String.valueOf(nextMid++);
    }

    private boolean proposed(String mid) {
        for (RtpTransceiver transceiver : transceivers) {
            if (mid.equals(transceiver.proposedMid)) {
                return true;
            }
        }
        return false;
    }

    private RtpTransceiver transceiver(String mid) {
        for (RtpTransceiver transceiver : transceivers) {
            if (mid != null && mid.equals(transceiver.mid)) {
                return transceiver;
            }
        }
        return null;
    }

    private boolean hasReceiving(MediaStreamTrack.MediaType type) {
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMediaType() == type && transceiver.getDirection().receives()) {
                return true;
            }
        }
        return false;
    }

    // ---- applying descriptions

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String failure = applyLocal(sdp);
        if (failure != null) {
            sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: " + failure);
            return;
        }
        sdpObserver.onSetSuccess();
        if (sdp.type != SessionDescription.Type.ROLLBACK && (iceGatheringState == IceGatheringState.NEW || iceRestartPending)) {
            // Gathering finishes at once: the host candidate is already in the local description.
            iceRestartPending = false;
            setIceGatheringState(IceGatheringState.GATHERING);
            setIceGatheringState(IceGatheringState.COMPLETE);
        }
        if (sdp.type == SessionDescription.Type.ANSWER) {
            connect();
        }
        afterStable();
    }

    private String applyLocal(SessionDescription sdp) {
        if (closed) {
            return "Called in wrong state: closed";
        }
        SdpSerializer.Parsed parsed;
        switch (sdp.type) {
            case ROLLBACK:
                if (signalingState != SignalingState.HAVE_LOCAL_OFFER) {
                    return "Called in wrong state: " + canonical(signalingState);
                }
                localDescription = previousLocalDescription;
                for (RtpTransceiver transceiver : transceivers) {
                    transceiver.proposedMid = null;
                }
                setSignalingState(SignalingState.STABLE);
                return null;
            case OFFER:
                if (signalingState != SignalingState.STABLE && signalingState != SignalingState.HAVE_LOCAL_OFFER) {
                    return "Called in wrong state: " + canonical(signalingState);
                }
                parsed = parse(sdp);
                if (parsed == null) {
                    return "Failed to parse SessionDescription.";
                }
                for (SdpSerializer.Media media : parsed.media) {
                    String mid = media.attribute("mid");
                    for (RtpTransceiver transceiver : transceivers) {
                        if (mid != null && mid.equals(transceiver.proposedMid)) {
                            transceiver.mid = mid;
                            transceiver.proposedMid = null;
                        }
                    }
                }
                isOfferer = true;
                break;
            default:
                if (signalingState != SignalingState.HAVE_REMOTE_OFFER && signalingState != SignalingState.HAVE_LOCAL_PRANSWER) {
                    return "Called in wrong state: " + canonical(signalingState);
                }
                parsed = parse(sdp);
                if (parsed == null) {
                    return "Failed to parse SessionDescription.";
                }
                if (sdp.type == SessionDescription.Type.ANSWER) {
                    for (SdpSerializer.Media media : parsed.media) {
                        RtpTransceiver transceiver = transceiver(media.attribute("mid"));
                        if (transceiver != null && !transceiver.isStopped()) {
                            transceiver.setCurrentDirection(media.port == 0 ? RtpTransceiver.RtpTransceiverDirection.INACTIVE : media.direction());
                        }
                    }
                }
                isOfferer = false;
                break;
        }
        previousLocalDescription = localDescription;
        localDescription = new SessionDescription(sdp.type, withCandidates(sdp.description));
        midOrder = mids(parsed);
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER
                : sdp.type == SessionDescription.Type.PRANSWER ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.STABLE);
        return null;
    }

    /** Adds the host candidate after each a=ice-pwd line of a section that is not rejected. */
    private String withCandidates(String sdp) {
        // Under NOHOST the host candidate is still added, although WebRTC's NOHOST leaves out host
        // candidates. Under RELAY none is added, where WebRTC would gather relay candidates from
        // TURN servers.
        if (configuration.iceTransportsType == IceTransportsType.NONE || configuration.iceTransportsType == IceTransportsType.RELAY
                || sdp.contains("a=candidate:")) {
            return sdp;
        }
        StringBuilder text = new StringBuilder();
        boolean liveSection = false;
        for (String line : sdp.split("\r?\n")) {
            text.append(line).append("\r\n");
            if (line.startsWith("m=")) {
                liveSection = !line.split(" ")[1].equals("0");
            } else if (liveSection && line.startsWith("a=ice-pwd:")) {
                text.append("a=").append(SdpSerializer.hostCandidate(candidateFoundation, candidatePort)).append("\r\n");
            }
        }
        return text.toString();
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        List<RtpTransceiver> added = new ArrayList<>();
        List<RtpTransceiver> removed = new ArrayList<>();
        String failure = applyRemote(sdp, added, removed);
        if (failure != null) {
            sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm() + " sdp: " + failure);
            return;
        }
        for (RtpTransceiver transceiver : removed) {
            observer.onRemoveTrack(transceiver.getReceiver());
        }
        for (RtpTransceiver transceiver : added) {
            List<MediaStream> streams = new ArrayList<>();
            for (String streamId : transceiver.remoteStreamIds) {
                MediaStream stream = remoteStreams.computeIfAbsent(streamId, MediaStream::new);
                MediaStreamTrack track = transceiver.getReceiver().track();
                if (track instanceof AudioTrack) {
                    stream.addTrack((AudioTrack) track);
                } else {
                    stream.addTrack((VideoTrack) track);
                }
                streams.add(stream);
            }
            observer.onTrack(transceiver);
            observer.onAddTrack(transceiver.getReceiver(), streams.toArray(new MediaStream[0]));
        }
        sdpObserver.onSetSuccess();
        if (sdp.type == SessionDescription.Type.ANSWER) {
            connect();
        }
        afterStable();
    }

    private String applyRemote(SessionDescription sdp, List<RtpTransceiver> added, List<RtpTransceiver> removed) {
        if (closed) {
            return "Called in wrong state: closed";
        }
        if (sdp.type == SessionDescription.Type.ROLLBACK) {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                return "Called in wrong state: " + canonical(signalingState);
            }
            remoteDescription = previousRemoteDescription;
            setSignalingState(SignalingState.STABLE);
            return null;
        }
        boolean offer = sdp.type == SessionDescription.Type.OFFER;
        if (offer ? signalingState != SignalingState.STABLE && signalingState != SignalingState.HAVE_REMOTE_OFFER
                : signalingState != SignalingState.HAVE_LOCAL_OFFER && signalingState != SignalingState.HAVE_REMOTE_PRANSWER) {
            return "Called in wrong state: " + canonical(signalingState);
        }
        SdpSerializer.Parsed parsed = parse(sdp);
        if (parsed == null) {
            return "Failed to parse SessionDescription.";
        }
        for (SdpSerializer.Media media : parsed.media) {
            if (media.attribute("mid") == null) {
                return "A media section is missing a MID attribute.";
            }
            if (!offer && transceiver(media.attribute("mid")) == null && !"application".equals(media.kind)) {
                return "The order of m-lines in answer doesn't match order in offer. Rejecting answer.";
            }
        }
        for (SdpSerializer.Media media : parsed.media) {
            if (!"audio".equals(media.kind) && !"video".equals(media.kind)) {
                continue;
            }
            String[] msid = media.msid();
            RtpTransceiver transceiver = transceiver(media.attribute("mid"));
            // A new receive-only transceiver is always made for an unknown mid. WebRTC first takes
            // an unassociated, unstopped transceiver of the same kind made by addTrack, so a track
            // added before the remote offer would be sent in that section.
            if (transceiver == null) {
                MediaStreamTrack.MediaType type = "audio".equals(media.kind)
                        ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
                transceiver = newTransceiver(type, null, UUID.randomUUID().toString(), RtpTransceiver.RtpTransceiverDirection.RECV_ONLY,
                        null, null, msid != null ? msid[1] : UUID.randomUUID().toString());
                transceiver.mid = media.attribute("mid");
            }
            if (media.port == 0) {
                transceiver.markStopped();
            } else if (sdp.type == SessionDescription.Type.ANSWER) {
                RtpTransceiver.RtpTransceiverDirection remote = media.direction();
                transceiver.setCurrentDirection(RtpTransceiver.RtpTransceiverDirection.of(remote.receives(), remote.sends()));
            }
            boolean sending = media.port != 0 && media.direction().sends();
            if (sending && !transceiver.remoteSending) {
                added.add(transceiver);
            } else if (!sending && transceiver.remoteSending) {
                removed.add(transceiver);
            }
            transceiver.remoteSending = sending;
            transceiver.remoteStreamIds = msid != null && !"-".equals(msid[0]) ? List.of(msid[0]) : Collections.emptyList();
        }
        previousRemoteDescription = remoteDescription;
        remoteDescription = sdp;
        midOrder = mids(parsed);
        setSignalingState(offer ? SignalingState.HAVE_REMOTE_OFFER
                : sdp.type == SessionDescription.Type.PRANSWER ? SignalingState.HAVE_REMOTE_PRANSWER : SignalingState.STABLE);
        return null;
    }

    private static SdpSerializer.Parsed parse(SessionDescription sdp) {
        try {
            return SdpSerializer.parse(sdp.description);
        } catch (IllegalArgumentException e) {
            Logging.e("PeerConnection", e.getMessage());
            return null;
        }
    }

    private static List<String> mids(SdpSerializer.Parsed parsed) {
        List<String> mids = new ArrayList<>();
        for (SdpSerializer.Media media : parsed.media) {
            mids.add(media.attribute("mid"));
        }
        return mids;
    }

    private static String canonical(SignalingState state) {
        return state.name().toLowerCase(Locale.ROOT).replace('_', '-');
    }

    /**
     * After an answer: ICE checks start and succeed when the remote description carries ICE
     * credentials and a DTLS fingerprint, and fail otherwise.
     */
    private void connect() {
        if (closed || remoteDescription == null || iceConnectionState == IceConnectionState.CONNECTED) {
            return;
        }
        SdpSerializer.Parsed remote = SdpSerializer.parse(remoteDescription.description);
        boolean reachable = remote.iceAttribute("ice-ufrag") != null && remote.iceAttribute("ice-pwd") != null
                && remote.iceAttribute("fingerprint") != null;
        setIceConnectionState(IceConnectionState.CHECKING);
        setConnectionState(PeerConnectionState.CONNECTING);
        setIceConnectionState(reachable ? IceConnectionState.CONNECTED : IceConnectionState.FAILED);
        observer.onIceConnectionReceivingChange(reachable);
        setConnectionState(reachable ? PeerConnectionState.CONNECTED : PeerConnectionState.FAILED);
    }

    private void afterStable() {
        if (signalingState == SignalingState.STABLE && negotiationNeededWhenStable) {
            negotiationNeededWhenStable = false;
            observer.onRenegotiationNeeded();
        }
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void setIceGatheringState(IceGatheringState state) {
        if (iceGatheringState != state) {
            iceGatheringState = state;
            observer.onIceGatheringChange(state);
        }
    }

    private void setIceConnectionState(IceConnectionState state) {
        if (iceConnectionState != state) {
            iceConnectionState = state;
            observer.onIceConnectionChange(state);
        }
    }

    private void setConnectionState(PeerConnectionState state) {
        if (connectionState != state) {
            connectionState = state;
            observer.onConnectionChange(state);
        }
    }

    private void checkNotClosed(String what) {
        if (closed) {
            throw new IllegalStateException(what + " called when PeerConnection is closed.");
        }
    }

    // ---- stats

    public synchronized void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(stats(null));
    }

    /**
     * With a sender or receiver only its RTP entries are delivered. WebRTC's selection also
     * includes every stats object they reference, such as the transport, candidate pair and codec.
     */
    public synchronized void getStats(RtpSender sender, RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(stats(sender));
    }

    public synchronized void getStats(RtpReceiver receiver, RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(stats(receiver));
    }

    /**
     * The connection's transport, candidates and candidate pair, and one outbound-rtp per send
     * encoding and one inbound-rtp per receiving transceiver; with a sender or receiver, only its
     * RTP entries. Counters are zero, since no packets flow.
     */
    private RTCStatsReport stats(Object only) {
        long now = System.currentTimeMillis() * 1000;
        // No codec, certificate, media-source or remote-inbound-rtp entries are ever produced,
        // unlike WebRTC's report.
        Map<String, RTCStats> report = new LinkedHashMap<>();
        boolean connected = iceConnectionState == IceConnectionState.CONNECTED;
        if (only == null) {
            put(report, now, "peer-connection", "P", "dataChannelsOpened", 0L, "dataChannelsClosed", 0L);
        }
        String pairId = null;
        String localId = null;
        if (localDescription != null && localDescription.description.contains("a=candidate:")) {
            localId = "I" + candidateFoundation;
            put(report, now, "local-candidate", localId, "transportId", "T01", "address", "127.0.0.1", "port", (long) candidatePort,
                    "protocol", "udp", "candidateType", "host", "priority", 2122260223L);
        }
        SdpSerializer.Parsed remote = remoteDescription != null ? parse(remoteDescription) : null;
        for (String[] candidate : remote != null ? SdpSerializer.candidates(remote) : List.<String[]>of()) {
            String remoteId = "I" + candidate[0] + candidate[4];
            put(report, now, "remote-candidate", remoteId, "transportId", "T01", "address", candidate[3],
                    "port", Long.parseLong(candidate[4]), "protocol", candidate[1], "candidateType", candidate[5],
                    "priority", Long.parseLong(candidate[2]));
            if (pairId == null && localId != null) {
                pairId = "CP" + localId.substring(1) + "_" + remoteId.substring(1);
                put(report, now, "candidate-pair", pairId, "transportId", "T01", "localCandidateId", localId,
                        "remoteCandidateId", remoteId, "state", connected ? "succeeded" : "waiting", "nominated", connected,
                        "bytesSent", BigInteger.ZERO, "bytesReceived", BigInteger.ZERO);
            }
        }
        put(report, now, "transport", "T01", "bytesSent", BigInteger.ZERO, "bytesReceived", BigInteger.ZERO,
                "dtlsState", connected ? "connected" : closed ? "closed" : "new",
                "iceState", iceConnectionState.name().toLowerCase(Locale.ROOT),
                "iceRole", isOfferer ? "controlling" : "controlled", "iceLocalUsernameFragment", iceUfrag);
        if (connected && pairId != null) {
            report.get("T01").getMembers().put("selectedCandidatePairId", pairId);
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.mid == null || transceiver.isStopped()) {
                continue;
            }
            String kind = transceiver.kind();
            String letter = "audio".equals(kind) ? "A" : "V";
            RtpTransceiver.RtpTransceiverDirection current = transceiver.getCurrentDirection();
            RtpSender sender = transceiver.getSender();
            if ((only == null || only == sender) && current != null && current.sends() && sender.track() != null) {
                for (RtpParameters.Encoding encoding : sender.encodings()) {
                    RTCStats outbound = put(report, now, "outbound-rtp", "OT01" + letter + encoding.ssrc, "ssrc", encoding.ssrc,
                            "kind", kind, "mediaType", kind, "transportId", "T01", "mid", transceiver.mid, "active", encoding.active,
                            "packetsSent", 0L, "bytesSent", BigInteger.ZERO);
                    if (encoding.rid != null) {
                        outbound.getMembers().put("rid", encoding.rid);
                    }
                }
            }
            RtpReceiver receiver = transceiver.getReceiver();
            Long ssrc = remote != null ? remoteSsrc(remote, transceiver.mid) : null;
            if ((only == null || only == receiver) && transceiver.remoteSending && ssrc != null) {
                put(report, now, "inbound-rtp", "IT01" + letter + ssrc, "ssrc", ssrc, "kind", kind, "mediaType", kind,
                        "transportId", "T01", "mid", transceiver.mid, "trackIdentifier", receiver.track().id(),
                        "packetsReceived", 0L, "bytesReceived", BigInteger.ZERO, "packetsLost", 0, "jitter", 0.0);
            }
        }
        return new RTCStatsReport(now, report);
    }

    private static Long remoteSsrc(SdpSerializer.Parsed remote, String mid) {
        for (SdpSerializer.Media media : remote.media) {
            if (mid.equals(media.attribute("mid")) && !media.attributes("ssrc").isEmpty()) {
                return Long.parseLong(media.attributes("ssrc").get(0).split(" ")[0]);
            }
        }
        return null;
    }

    private static RTCStats put(Map<String, RTCStats> report, long now, String type, String id, Object... members) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < members.length; i += 2) {
            values.put((String) members[i], members[i + 1]);
        }
        RTCStats stats = new RTCStats(now, type, id, values);
        report.put(id, stats);
        return stats;
    }

    // ---- teardown

    /** Stops every transceiver and reports the closed states; later calls do nothing. */
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (RtpTransceiver transceiver : transceivers) {
            transceiver.markStopped();
        }
        setSignalingState(SignalingState.CLOSED);
        setIceConnectionState(IceConnectionState.CLOSED);
        setConnectionState(PeerConnectionState.CLOSED);
    }

    /** Closes the connection and disposes its senders and receivers (and so the remote tracks). */
    public synchronized void dispose() {
        close();
        for (RtpTransceiver transceiver : transceivers) {
            transceiver.getSender().dispose();
            transceiver.getReceiver().dispose();
        }
        transceivers.clear();
        remoteStreams.clear();
    }
}
