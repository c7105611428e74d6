/*
 * Binds one peer connection to a coroutine scope and tracks the producers and consumers that send
 * or receive media over it, with shutdown that runs only when the close guard allows it. A
 * consumer the server describes and the track event for it can arrive in either order, and both
 * sides meet under a "sourceId:kind" key. connectTrack uses a stored track entry or a parked event
 * if one exists, and otherwise registers a creator in handlers. onTrackEvent stores each track in
 * trackEntries and then invokes the waiting creator or parks the event in pendingEvents.
 * findSsrcForTrack parses the remote SDP into media sections and returns the ssrc whose value
 * lists the track's id. Most of the maps are plain LinkedHashMaps with no lock of their own, and
 * many properties are aliases that return the same underlying object.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.launchIn

import realtimekit.org.webrtc.SessionDescription
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * The owner's Job becomes the parent of dispatcher. Because dispatcher is itself a Job (parentJob
 * returns it), adding it to the owner's context replaces the owner's Job in scope. Work launched
 * in scope therefore runs as a child of dispatcher, on Dispatchers2.background, since later
 * elements of a context sum replace earlier ones that have the same key.
 */
class PeerTransport(owner: CoroutineScope, val config: LockedTrackSet) {
    var mid: TransportKind = TransportKind.SEND
    val dispatcher = UnhandledExceptionFilter(owner.coroutineContext[Job])
    val scope = CoroutineScope(owner.coroutineContext + dispatcher + Dispatchers2.background)
    /**
     * This may be null. close logs it as "" in that case, and the id property returns it as it is.
     */
    var transportId = config.m
    /**
     * The counter starts at 0. close runs its shutdown step only when tryClose() returns true.
     * isActive, isUsable and isClosed all read this guard.
     */
    val closeGuard = CloseCounter().apply { count = 0 }
    /**
     * This is completed in close's finally block, so it completes even when the close step throws.
     */
    val job = CoroutineScopes.deferred()
    val sink = config.n
    /**
     * The same binding is exposed as handler, unifiedPlan and binding. Its _pc is the peer
     * connection that createAnswer and findSsrcForTrack use.
     */
    val peer = ParticipantBinding(owner)

    /**
     * The state starts as New. isConnected is true only while this is exactly Connected.
     */
    var state: RoomState = RoomState.New
    val holder = ValueHolder2().apply { value = ResultHolder(dispatcher) }
    /**
     * With replay 0 and an extra buffer of 7, a subscriber sees only emissions made after it
     * subscribes. Once 7 items are waiting for a slow subscriber, emitters suspend, because the
     * default overflow policy is SUSPEND. This flow is also exposed as outgoing.
     */
    val outbox = MutableSharedFlow<BaseHandle>(0, 7)
    /**
     * The incoming and responses properties both return this one flow, so anything emitted under
     * either name reaches every collector of both.
     */
    val inbox = MutableSharedFlow<BaseHandle>(0, 7)
    /**
     * This queue and the sessions map are the two sources that flushPending gathers before
     * applying to the peer binding.
     */
    val candidates = EventQueue()
    val tracks = EventQueue()
    val sessions = LinkedHashMap<Any, Any>()
    val streams = LinkedHashMap<Any, Any>()
    /**
     * These are consumer creators waiting for their track, keyed "sourceId:kind". connectTrack
     * adds them, and onTrackEvent invokes one and then removes it. If connectTrack registers a
     * second creator under the same key before the event arrives, the second replaces the first.
     */
    val handlers = LinkedHashMap<String, suspend (SessionParams) -> Unit>()
    /**
     * Each track seen by onTrackEvent is stored here by track id, whether or not a handler was
     * waiting. connectTrack checks this map first, so a track that has already arrived is used at
     * once.
     */
    val trackEntries = LinkedHashMap<TrackKey, SessionParams>()
    /**
     * These are track events that arrived with no handler registered, keyed "sourceId:kind". A
     * later event with the same key replaces the parked one. connectTrack removes an entry before
     * using it.
     */
    val pendingEvents = LinkedHashMap<String, TrackEvent>()
    val queue = EventQueue()
    /**
     * The close step reaches this map through the subscriptions alias.
     */
    val subscribers = LinkedHashMap<Any, Any>()

    /**
     * close refuses calls made from transport-owned work. It then lets the close guard decide
     * whether this call performs the shutdown. The shutdown and the final update step both run
     * under NonCancellable, so cancelling the caller does not cut either one short.
     */
    suspend fun close() {
        // Any coroutine whose context carries the CoroutineKeys.transportWork element is rejected
        // with IllegalStateException before the guard is touched, so such a call has no effect on
        // the close state.
        if ((coroutineContext[CoroutineKeys.transportWork] != null)) {
            val msg1 = "Transport.close must be initiated outside transport-owned work."
            throw IllegalStateException(msg1)
            return
        }
        // Only when this returns true does the call log, run the close step and complete job.
        // Otherwise the call goes straight to the update step below.
        val flag: Boolean = closeGuard.tryClose()
        if (flag) {
            try {
                // The id is read before logging. A null id is logged as "" under the transportId
                // key.
                val d = transportId
                RtkLogger.log(
                    "Closing media transport",
                    LogLevel.Info,
                    mapOf("transportId" to (d ?: ""))
                )
                // NonCancellable lets the close step run to the end even if the calling coroutine
                // is cancelled while it runs.
                withContext(NonCancellable, SuspendStepLambda(this, 13) as suspend CoroutineScope.() -> Any?)
            } finally {
                // Completing job in finally means anything waiting on it is released whether the
                // close step returned or threw.
                job.complete(Unit)
            }
        }
        // This step runs on every call to close, including calls for which tryClose returned
        // false. It is also under NonCancellable.
        withContext(NonCancellable, ServiceUpdateJob(this, null, 0) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun flushPending(key: String?): Any? {
        // Pending items are gathered from both candidates and sessions, then applied to the peer
        // binding under key.
        val list = Coroutines.collectPending(candidates, sessions)
        // The result is whatever applyPending returns. key is passed on as given, and may be null.
        return Coroutines.applyPending(list, peer, RtkLogger, key)
    }

    // True once the transport has been closed.
    fun isActive(): Boolean {
        // This returns the guard's closed flag directly. isClosed and closed read the same guard,
        // and isUsable returns the negation of this flag.
        return closeGuard.isClosed()
    }

    fun isConnected(): Boolean {
        // This is an equality test on one state, so New and every other non-Connected state give
        // false.
        return state == RoomState.Connected
    }

    /**
     * awaitReady fails fast on a closed transport. Otherwise it runs the work as an async job in
     * the transport's own scope, not in the caller's, and waits for its result. A caller cancelled
     * while waiting triggers a non-cancellable follow-up step on that job before the cancellation
     * is rethrown.
     */
    suspend fun awaitReady(ih: Function1<*, *>?): Any? {
        val msg = "closed"
        // The closed check happens once, before launching. A close that happens after this point
        // does not go through this branch.
        val flag = closeGuard.isClosed()
        if (flag) {
            throw IllegalStateException(msg)
            return null
        }
        // The step receives the transport and ih. execute passes its block here, so every execute
        // call goes through this same path.
        val jy = SocketEventCoroutine(this, ih, null, 7)
        // The job is started in scope, so it is a child of dispatcher and not of the caller's job.
        // Its lifetime follows the transport's scope.
        val d = CoroutineUtils2.async(scope, null, jy, 1)
        try {
            // await returns the async job's result, or rethrows the exception the job failed with.
            return d.await()
        } catch (e: CancellationException) {
            // This runs only when the await itself is cancelled. The StartJob step gets the
            // deferred d and runs under NonCancellable, and the original CancellationException is
            // then rethrown so the caller still sees the cancellation.
            withContext(NonCancellable, StartJob(d, null, 11) as suspend CoroutineScope.() -> Any?)
            throw e
        }
    }

    // What the transport coroutines, the event handler and the SFU client call on the transport.
    /** Sending or receiving; the factory sets it when it creates the transport. */
    var direction: TransportDirection = TransportDirection.SendOnly
    /**
     * kind is a read-only alias. Setting direction changes what kind returns.
     */
    val kind: TransportDirection
        get() = direction
    /**
     * This returns transportId as it is, so it is null whenever transportId is null.
     */
    val id: String?
        get() = transportId
    /** Held for a whole produce or consume exchange, so that two never interleave. */
    val mutex = Mutex()
    /** Completed when the transport first reaches Connected. */
    val connectionState = ConnectedSignal()
    /**
     * This returns the same signal object as connectionState.
     */
    val connectedSignal: ConnectedSignal
        get() = connectionState
    /** The unified-plan handler that sends and receives this transport's tracks. */
    val handler: ParticipantBinding
        get() = peer
    /** The producers of this transport, by id. */
    val producers = LinkedHashMap<ProducerId, Producer>()
    /** The request and answer flows, under the names the consume and connect code give them. */
    val outgoing: MutableSharedFlow<BaseHandle>
        get() = outbox
    /**
     * Both incoming and responses return inbox, so the connect code and the consume code share one
     * flow.
     */
    val incoming: MutableSharedFlow<BaseHandle>
        get() = inbox
    val responses: MutableSharedFlow<BaseHandle>
        get() = inbox
    /**
     * closedState and closed both return closeGuard itself, so callers can change the same counter
     * that close uses.
     */
    val closedState: CloseCounter
        get() = closeGuard
    /**
     * isClosed matches isActive() and is the negation of isUsable().
     */
    val isClosed: Boolean
        get() = closeGuard.isClosed()

    /**
     * This is the negation of closeGuard.isClosed(), so it is false after a successful close.
     */
    fun isUsable(): Boolean = !closeGuard.isClosed()

    /** Runs the block as the transport's own work (see awaitReady). */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(block: suspend () -> Any?): Any? = awaitReady(block as Function1<*, *>)

    /** The transport's events (negotiation, answers, consumers, state), each an Event or update. */
    val events = MutableSharedFlow<Any?>(0, 64)
    /** The consumers of this transport, by consumer id. */
    val consumers = LinkedHashMap<ConsumerKey, Consumer>()
    /** The consumers of this transport by producer id; one leaves it when its peer is removed. */
    val consumerStore = ConsumersByProducer()
    /** The session this transport's descriptions are renegotiated in, once the SFU names it. */
    var sessionId: String? = null
    /**
     * unifiedPlan is the same ParticipantBinding as peer, handler and binding.
     */
    val unifiedPlan: ParticipantBinding
        get() = peer
    /** Where the transport's consumers run. */
    val context: CoroutineScope
        get() = scope

    /** Runs the block holding the transport's mutex. */
    suspend fun <T> runLocked(block: suspend () -> T): T = mutex.withLock { block() }

    /** Answers the server's offer: sets it as the remote description and sets and returns the local answer. */
    suspend fun createAnswer(offer: unnamed.SessionDescription): unnamed.SessionDescription {
        // The binding's peer connection is used directly. No lock is taken here, so callers that
        // need ordering hold mutex themselves, for example through runLocked.
        val pc = peer._pc
        // The offer's enum name is lowercased with Locale.ROOT, so a constant named like Answer
        // becomes "answer" on any device locale. The remote description must be set before
        // createAnswer, because the peer connection answers the remote offer.
        pc.setRemoteDescription(SessionInfo2(offer.type.name.lowercase(Locale.ROOT), offer.sdp))
        val answer = pc.createAnswer()
        // The answer is installed as the local description before it is returned. The caller then
        // gets an answer that the peer connection is already using.
        pc.setLocalDescription(answer)
        // A new description is built with type Answer and the created answer's sdp text.
        return unnamed.SessionDescription(SessionDescriptionType.Answer, answer.sdp)
    }

    /** Forgets the producer once it has closed. */
    suspend fun observeProducer(producer: Producer) {
        // This suspends until the producer emits an event whose payload is ProducerClosedEvent. If
        // the events flow completes without one, first throws NoSuchElementException and nothing
        // is removed.
        producer.events.first { it.payload is ProducerClosedEvent }
        // The entry is removed under the producer's own id. If reset has already cleared the map,
        // this removal finds nothing and has no effect.
        producers.remove(ProducerId(producer.id))
    }

    /** Produces the request's track (see ProducerCreateCoroutine). */
    suspend fun produce(request: ProduceRequest): Producer = ProducerCreateCoroutine(this, request)

    // What the close step (SuspendStepLambda 13) reads: the lock over the producers, and the
    // handlers and subscribers it clears under the names it gives them.
    val lock = ReentrantLock()
    /**
     * The close step reaches subscribers under this name. It is the same map, not a copy.
     */
    val subscriptions: LinkedHashMap<Any, Any>
        get() = subscribers
    /**
     * This returns the same handlers map that connectTrack registers into, so clearing it drops
     * every creator still waiting for its track.
     */
    val registrations: LinkedHashMap<String, suspend (SessionParams) -> Unit>
        get() = handlers

    /** The unified-plan handler, as the consumer creator names it. */
    val binding: ParticipantBinding
        get() = peer

    /** The transport's connection states, as its event collector reports each change. */
    val connectionStates: Flow<RoomState>
        get() = events.filterIsInstance<Event>().map { it.payload }.filterIsInstance<TransportStatePayload>().map { it.state }

    // What the media event collector (MediaEventHandler) reads and sets on the transport.
    /** The parent of the transport's connection signals. */
    val parentJob: Job
        get() = dispatcher
    /**
     * closed returns the same guard object that close and awaitReady check.
     */
    val closed: CloseCounter
        get() = closeGuard
    /**
     * This returns the events flow itself. Anything the collector emits here also reaches
     * connectionStates.
     */
    val eventChannel: MutableSharedFlow<Any?>
        get() = events

    /** Hands the handler's media events to the transport's event collector, in its own scope. */
    fun initialize() {
        // Each call launches a separate collector in scope, so calling initialize twice makes two
        // collectors. Both stop when scope's job, a child of dispatcher, is cancelled.
        scope.launch { ServiceUpdateJob(this@PeerTransport).collectHandle() }
    }

    /** Connects the transport (see TransportConnectCoroutine). */
    suspend fun start(): Any? = TransportConnectCoroutine(this)

    /** Consumes the producers; one consumer being created for each. */
    suspend fun consume(producers: List<ProducerInfo>): List<Any?> = consumeProducers(this, ArrayList(producers))

    /**
     * The consumer the server described, pending until its track arrives with the renegotiation
     * that follows: the consumer's id is the track's, in the producing peer's stream.
     */
    suspend fun consume(params: Options): ResultHolder = connectTrack(
        this,
        TrackRequest2(params.id, params.producerId, params.peerId, params.label, params.paused, params.type,
            params.appData as Map<String, Any?>, params.id, params.kind, params.peerId)
    )

    /** Its data channels' message routers by channel label, made under channelLock. */
    val channelLock = Mutex()
    /**
     * The message routers are keyed by data channel label.
     */
    val assemblers = LinkedHashMap<String, MessageAssembler>()

    /** Asks again for the consumers whose creation failed. */
    suspend fun retryConsume(failures: List<ConsumerCreationException>): List<ResultHolder> =
        failures.map { connectTrack(this, it.consumer) }

    /**
     * This is a second name for retryConsume. Each failure is passed to connectTrack in turn, and
     * the holders come back in the same order.
     */
    suspend fun createConsumers(failures: List<ConsumerCreationException>): List<ResultHolder> = retryConsume(failures)

    /** Drops the transport's producers locally, telling the server nothing. */
    suspend fun reset(reason: String) {
        // The values are copied before clearing. The loop then runs over the copy rather than over
        // the live map, which is being cleared. Any later removal by observeProducer finds an
        // empty map.
        val closing = ArrayList(producers.values)
        producers.clear()
        // Each producer closes locally with the same reason. No server message is sent from this
        // method.
        for (producer in closing) producer.closeLocally(reason)
    }

    companion object {
        /**
         * connectTrack pairs a consumer request with its track, whichever arrives first. It
         * launches the consumer job, builds a creator, and then uses a stored entry, uses a parked
         * event, or registers the creator under "sourceId:kind". Every path returns the same
         * holder at once, and the holder later carries the consumer.
         */
        suspend fun connectTrack(transport: PeerTransport, request: TrackRequest2): ResultHolder {
            val parked = transport.pendingEvents
            // For example, sourceId "p1" with kind "video" gives "p1:video". onTrackEvent builds
            // its key from the track's kind() text, so the two only meet when request.kind has
            // exactly that text.
            val key = request.sourceId + ":" + request.kind
            val sink = ResponseSink(request)
            val dispatcher = transport.dispatcher
            // The holder is tied to the transport's dispatcher. This one holder is returned on
            // every path, including the early returns.
            val holder = ResultHolder(dispatcher)
            // The job is launched before the lookup below. Every path returns holder at once, and
            // the outcome is delivered through holder.
            val job = transport.scope.launch(block = TrackJob(transport, key, sink, holder, null) as suspend CoroutineScope.() -> Unit)
            // The creator gets the launched job, the holder, the sink and the request. Invoking it
            // with SessionParams is what hands the track over.
            val creator = MediaConsumerCreator(job, holder, sink, transport, request, null)
            val entries = transport.trackEntries
            val trackId = request.trackId
            // The lookup is by request.trackId, not by the "sourceId:kind" key. For requests built
            // in consume(params), this is the consumer id.
            val entry = entries[TrackKey(trackId)]
            // Use the track right away if it is already known, otherwise wait for its event.
            if (entry != null) {
                // If the entry is stored but its options are null, the method returns the holder
                // without invoking or registering the creator.
                if (entry.options == null) {
                    return holder
                }
                // The entry is used as stored, and it stays in trackEntries.
                creator.invoke(entry)
            } else {
                // Without a stored entry, an event that arrived earlier for the same source and
                // kind may have been parked by onTrackEvent.
                val parkedEvent = parked[key]
                if (parkedEvent == null) {
                    // No track yet, so onTrackEvent will invoke this creator when the event
                    // arrives. Any earlier creator under the same key is replaced.
                    transport.handlers[key] = creator
                    return holder
                }
                // The parked event is removed before the creator runs, so one parked event feeds
                // at most one creator.
                parked.remove(key)
                // These params are built from the event's fields in the same way onTrackEvent
                // builds them.
                val params = SessionParams(parkedEvent.sourceId, parkedEvent.receiver, parkedEvent.track, parkedEvent.options)
                creator.invoke(params)
            }

            // The holder is returned after the creator has been invoked synchronously in this
            // call.
            return holder
        }

        /**
         * findSsrcForTrack parses the current remote description and returns the ssrc id of the
         * last ssrc line whose value lists the track's id, in a media section whose type equals
         * the track's kind. It returns null with no remote description, no parsed sdp, or no
         * match. A malformed line or an SDP with no lines throws IllegalArgumentException.
         */
        fun findSsrcForTrack(transport: PeerTransport, track: MediaTrack?): Long? {
            val pc = transport.peer._pc
            // The remote description is read from the underlying peerConnection at call time, so
            // the result reflects the latest description applied.
            val remoteDescription: SessionDescription? = pc.peerConnection.getRemoteDescription()
            val parsedSdp = if (remoteDescription != null) SdpDescriptions.parse(remoteDescription) else null
            if (parsedSdp != null) {
                val b = parsedSdp.sdp
                if (b != null) {
                    // These lists collect attributes that appear before the first m= line. Only
                    // the per-section lists are read when searching for the ssrc.
                    val sessionBandwidths = ArrayList<SdpBandwidth>()
                    val sessionRtpMaps = ArrayList<SsrcAttribute>()
                    val sessionFmtps = ArrayList<FmtpConfig>()
                    val sessionRtcpFbTrrInts = ArrayList<RtcpFbTrrInt>()
                    val sessionRtcpFbs = ArrayList<RtcpFb>()
                    val sessionExtensions = ArrayList<ExtMap>()
                    val sessionCryptos = ArrayList<CryptoAttribute>()
                    val sessionCandidates = ArrayList<IceCandidateAttribute>()
                    val sessionSsrcs = ArrayList<Crypto>()
                    val sessionSsrcGroups = ArrayList<SsrcGroup>()
                    val sessionGroups = ArrayList<GroupAttribute>()
                    val sessionRids = ArrayList<RidAttribute>()
                    val sessionImageAttrs = ArrayList<ImageAttrs>()
                    val sessionTsRefClocks = ArrayList<TsRefClock>()
                    val sessionInvalid = ArrayList<InvalidLine>()
                    val mediaSections = ArrayList<MediaSection>()
                    // The text is split only on CRLF, and empty pieces are dropped. For example, a
                    // trailing "\r\n" leaves an empty last piece that the filter removes.
                    val lines = b.split("\r\n").filter { it.length > 0 }
                    // An SDP that yields no non-empty lines skips the loop and reaches the
                    // empty-SDP exception below.
                    if (!lines.isEmpty()) {
                        for (line in lines) {
                            // Every line must have a type letter followed by '='. "a=mid:0"
                            // passes, while "a" or "ab=" throws and ends the whole parse.
                            if (line.length < 2 || line[1] != '=') {
                                throw IllegalArgumentException("Invalid SDP line")
                                return null
                            }
                            val letter = line[0]
                            // For "a=mid:0", letter is 'a' and value is "mid:0".
                            val value = line.substring(2)
                            // x is the most recent media section, or null before the first m=
                            // line. A null x marks a line as session-level.
                            val x = mediaSections.lastOrNull()
                            when (letter) {
                                'e' -> {
                                    val email = SdpGrammar.email.match(value)?.groups()?.get(1)
                                    // Single-valued fields such as this one are kept only when a
                                    // media section is open. At session level they are dropped.
                                    if (email != null && x != null) {
                                        x.email = email
                                    }
                                }

                                'i' -> {
                                    val description = SdpGrammar.description.match(value)?.groups()?.get(1)
                                    if (description != null && x != null) {
                                        x.description = description
                                    }
                                }

                                'm' -> {
                                    val mediaMatch = SdpGrammar.media.match(value)
                                    // Captured groups become the SdpMedia fields. toLong throws
                                    // NumberFormatException if the second group is not a decimal
                                    // number, and that ends the parse.
                                    val media = if (mediaMatch == null) null else SdpMedia(
                                        mediaMatch.groups()[2].toLong(),
                                        mediaMatch.groups()[1],
                                        mediaMatch.groups()[3],
                                        mediaMatch.groups()[4]
                                    )
                                    if (media != null) {
                                        // Every section gets fresh lists, so attributes added to
                                        // one section never appear in another.
                                        val section = MediaSection()
                                        section.bandwidths = ArrayList()
                                        section.rtpMaps = ArrayList()
                                        section.fmtps = ArrayList()
                                        section.rtcpFbTrrInts = ArrayList()
                                        section.rtcpFbs = ArrayList()
                                        section.extensions = ArrayList()
                                        section.cryptos = ArrayList()
                                        section.candidates = ArrayList()
                                        section.ssrcs = ArrayList()
                                        section.fmtpConfigs = ArrayList()
                                        section.extmaps = ArrayList()
                                        section.sctpMaps = ArrayList()
                                        section.ssrcGroups = ArrayList()
                                        section.groups = ArrayList()
                                        section.rids = ArrayList()
                                        section.imageAttrs = ArrayList()
                                        section.tsRefClocks = ArrayList()
                                        section.invalid = ArrayList()
                                        section.media = media
                                        // From here on, x refers to this section for all following
                                        // lines until the next m= line.
                                        mediaSections.add(section)
                                    }
                                }

                                'z' -> {
                                    val timezones = SdpGrammar.timezones.match(value)?.groups()?.get(1)
                                    if (timezones != null && x != null) {
                                        x.timezones = timezones
                                    }
                                }

                                'o' -> {
                                    val originMatch = SdpGrammar.origin.match(value)
                                    // Three of the captured groups are converted with toLong. A
                                    // non-numeric capture throws and ends the parse.
                                    val origin = if (originMatch == null) null else SdpOrigin(
                                        originMatch.groups()[1],
                                        originMatch.groups()[2].toLong(),
                                        originMatch.groups()[3].toLong(),
                                        originMatch.groups()[4],
                                        originMatch.groups()[5].toLong(),
                                        originMatch.groups()[6]
                                    )
                                    // The origin is stored only on a media section that is already
                                    // open.
                                    if (origin != null && x != null) {
                                        x.origin = origin
                                    }
                                }

                                'p' -> {
                                    val phone = SdpGrammar.phone.match(value)?.groups()?.get(1)
                                    if (phone != null && x != null) {
                                        x.phone = phone
                                    }
                                }

                                'a' -> {
                                    // Attribute lines are tried against each grammar rule in turn; the first match wins.
                                    val rtpMapMatch = SdpGrammar.rtpMap.match(value)
                                    val rtpMap = if (rtpMapMatch == null) null else SsrcAttribute(
                                        rtpMapMatch.groups()[1].toLong(),
                                        rtpMapMatch.groups()[2],
                                        SdpValues.optionalLong(rtpMapMatch.groups()[3]),
                                        SdpValues.optionalString(rtpMapMatch.groups()[4])
                                    )
                                    // Each rule ends with continue, which skips the remaining
                                    // rules and moves the for loop on to the next SDP line.
                                    if (rtpMap != null) {
                                        // A list-valued attribute at session level goes into the
                                        // matching session list instead of being dropped.
                                        if (x != null) x.ssrcs.add(rtpMap) else sessionRtpMaps.add(rtpMap)
                                        continue
                                    }
                                    val fmtpMatch = SdpGrammar.fmtp.match(value)
                                    val fmtp = if (fmtpMatch == null) null else FmtpConfig(
                                        fmtpMatch.groups()[1].toLong(),
                                        fmtpMatch.groups()[2]
                                    )
                                    if (fmtp != null) {
                                        if (x != null) x.fmtpConfigs.add(fmtp) else sessionFmtps.add(fmtp)
                                        continue
                                    }
                                    val control = SdpGrammar.control.match(value)?.groups()?.get(1)
                                    if (control != null) {
                                        // A single-valued attribute with no open section is
                                        // dropped, and the line is still treated as matched.
                                        if (x != null) x.control = control
                                        continue
                                    }
                                    val rtcpMatch = SdpGrammar.rtcp.match(value)
                                    val rtcp = if (rtcpMatch == null) null else RtcpAttribute(
                                        rtcpMatch.groups()[1].toLong(),
                                        SdpValues.optionalString(rtcpMatch.groups()[2]),
                                        SdpValues.optionalLong(rtcpMatch.groups()[3]),
                                        SdpValues.optionalString(rtcpMatch.groups()[4])
                                    )
                                    if (rtcp != null) {
                                        // The rtcp attribute replaces any earlier one on the same
                                        // section, so the last such line wins.
                                        if (x != null) x.rtcp = rtcp
                                        continue
                                    }
                                    val trrIntMatch = SdpGrammar.rtcpFbTrrInt.match(value)
                                    // The constructor takes the second group first, then the
                                    // first.
                                    val trrInt = if (trrIntMatch == null) null else RtcpFbTrrInt(
                                        trrIntMatch.groups()[2].toLong(),
                                        trrIntMatch.groups()[1]
                                    )
                                    if (trrInt != null) {
                                        if (x != null) x.rtcpFbTrrInts.add(trrInt) else sessionRtcpFbTrrInts.add(trrInt)
                                        continue
                                    }
                                    val rtcpFbMatch = SdpGrammar.rtcpFb.match(value)
                                    val rtcpFb = if (rtcpFbMatch == null) null else RtcpFb(
                                        rtcpFbMatch.groups()[1],
                                        rtcpFbMatch.groups()[2],
                                        SdpValues.optionalString(rtcpFbMatch.groups()[3])
                                    )
                                    if (rtcpFb != null) {
                                        if (x != null) x.rtcpFbs.add(rtcpFb) else sessionRtcpFbs.add(rtcpFb)
                                        continue
                                    }
                                    val extMatch = SdpGrammar.ext.match(value)
                                    val ext = if (extMatch == null) null else ExtMap(
                                        extMatch.groups()[1].toLong(),
                                        SdpValues.optionalString(extMatch.groups()[2]),
                                        SdpValues.optionalString(extMatch.groups()[3]),
                                        extMatch.groups()[4],
                                        SdpValues.optionalString(extMatch.groups()[5])
                                    )
                                    if (ext != null) {
                                        if (x != null) x.extensions.add(ext) else sessionExtensions.add(ext)
                                        continue
                                    }
                                    val allowMixed = SdpGrammar.extmapAllowMixed.match(value)?.groups()?.get(1)
                                    if (allowMixed != null) {
                                        if (x != null) x.extmapAllowMixed = allowMixed
                                        continue
                                    }
                                    val cryptoMatch = SdpGrammar.crypto.match(value)
                                    val crypto = if (cryptoMatch == null) null else CryptoAttribute(
                                        cryptoMatch.groups()[1].toLong(),
                                        cryptoMatch.groups()[2],
                                        cryptoMatch.groups()[3],
                                        SdpValues.optionalString(cryptoMatch.groups()[4])
                                    )
                                    if (crypto != null) {
                                        // Crypto lines on a section are added to the list held in
                                        // extmaps.
                                        if (x != null) x.extmaps.add(crypto) else sessionCryptos.add(crypto)
                                        continue
                                    }
                                    val setup = SdpGrammar.setup.match(value)?.groups()?.get(1)
                                    if (setup != null) {
                                        if (x != null) x.setup = setup
                                        continue
                                    }
                                    val connectionType = SdpGrammar.connectionType.match(value)?.groups()?.get(1)
                                    if (connectionType != null) {
                                        if (x != null) x.connectionType = connectionType
                                        continue
                                    }
                                    val mediaId = SdpGrammar.mid.match(value)?.groups()?.get(1)
                                    if (mediaId != null) {
                                        if (x != null) x.mid = mediaId
                                        continue
                                    }
                                    val msid = SdpGrammar.msid.match(value)?.groups()?.get(1)
                                    if (msid != null) {
                                        if (x != null) x.msid = msid
                                        continue
                                    }
                                    val ptimeMatch = SdpGrammar.ptime.match(value)
                                    val ptime = if (ptimeMatch == null) null else Ptime(ptimeMatch.groups()[1].toLong())
                                    if (ptime != null) {
                                        if (x != null) x.ptime = ptime
                                        continue
                                    }
                                    val maxPtimeMatch = SdpGrammar.maxptime.match(value)
                                    val maxPtime = if (maxPtimeMatch == null) null else MaxPtime(maxPtimeMatch.groups()[1].toLong())
                                    if (maxPtime != null) {
                                        if (x != null) x.maxptime = maxPtime
                                        continue
                                    }
                                    val direction = SdpGrammar.direction.match(value)?.groups()?.get(1)
                                    if (direction != null) {
                                        if (x != null) x.direction = direction
                                        continue
                                    }
                                    val icelite = SdpGrammar.icelite.match(value)?.groups()?.get(1)
                                    if (icelite != null) {
                                        if (x != null) x.icelite = icelite
                                        continue
                                    }
                                    val iceUfrag = SdpGrammar.iceUfrag.match(value)?.groups()?.get(1)
                                    if (iceUfrag != null) {
                                        if (x != null) x.iceUfrag = iceUfrag
                                        continue
                                    }
                                    val icePwd = SdpGrammar.icePwd.match(value)?.groups()?.get(1)
                                    if (icePwd != null) {
                                        if (x != null) x.icePwd = icePwd
                                        continue
                                    }
                                    val fingerprintMatch = SdpGrammar.fingerprint.match(value)
                                    val fingerprint = if (fingerprintMatch == null) null else Fingerprint(
                                        fingerprintMatch.groups()[1],
                                        fingerprintMatch.groups()[2]
                                    )
                                    if (fingerprint != null) {
                                        if (x != null) x.fingerprint = fingerprint
                                        continue
                                    }
                                    val candidateMatch = SdpGrammar.candidate.match(value)
                                    val candidate = if (candidateMatch == null) null else IceCandidateAttribute(
                                        candidateMatch.groups()[1],
                                        candidateMatch.groups()[2].toLong(),
                                        candidateMatch.groups()[3],
                                        candidateMatch.groups()[4].toLong(),
                                        candidateMatch.groups()[5],
                                        candidateMatch.groups()[6].toLong(),
                                        candidateMatch.groups()[7],
                                        SdpValues.optionalString(candidateMatch.groups()[8]),
                                        SdpValues.optionalLong(candidateMatch.groups()[9]),
                                        SdpValues.optionalString(candidateMatch.groups()[10]),
                                        SdpValues.optionalLong(candidateMatch.groups()[11]),
                                        SdpValues.optionalLong(candidateMatch.groups()[12]),
                                        SdpValues.optionalLong(candidateMatch.groups()[13])
                                    )
                                    if (candidate != null) {
                                        if (x != null) x.candidates.add(candidate) else sessionCandidates.add(candidate)
                                        continue
                                    }
                                    val endOfCandidates = SdpGrammar.endOfCandidates.match(value)?.groups()?.get(1)
                                    if (endOfCandidates != null) {
                                        if (x != null) x.endOfCandidates = endOfCandidates
                                        continue
                                    }
                                    val remoteCandidates = SdpGrammar.remoteCandidates.match(value)?.groups()?.get(1)
                                    if (remoteCandidates != null) {
                                        if (x != null) x.remoteCandidates = remoteCandidates
                                        continue
                                    }
                                    val iceOptions = SdpGrammar.iceOptions.match(value)?.groups()?.get(1)
                                    if (iceOptions != null) {
                                        if (x != null) x.iceOptions = iceOptions
                                        continue
                                    }
                                    val ssrcMatch = SdpGrammar.ssrc.match(value)
                                    val ssrc = if (ssrcMatch == null) null else Crypto(
                                        ssrcMatch.groups()[1],
                                        SdpValues.optionalString(ssrcMatch.groups()[2]),
                                        SdpValues.optionalString(ssrcMatch.groups()[3])
                                    )
                                    if (ssrc != null) {
                                        // Entries from ssrc lines are stored in section.cryptos.
                                        // That is the list the ssrc search below walks.
                                        if (x != null) x.cryptos.add(ssrc) else sessionSsrcs.add(ssrc)
                                        continue
                                    }
                                    val ssrcGroupMatch = SdpGrammar.ssrcGroup.match(value)
                                    val ssrcGroup = if (ssrcGroupMatch == null) null else SsrcGroup(
                                        ssrcGroupMatch.groups()[1],
                                        ssrcGroupMatch.groups()[2]
                                    )
                                    if (ssrcGroup != null) {
                                        if (x != null) x.ssrcGroups.add(ssrcGroup) else sessionSsrcGroups.add(ssrcGroup)
                                        continue
                                    }
                                    val msidSemanticMatch = SdpGrammar.msidSemantic.match(value)
                                    val msidSemantic = if (msidSemanticMatch == null) null else MsidSemantic(
                                        msidSemanticMatch.groups()[1],
                                        msidSemanticMatch.groups()[2]
                                    )
                                    if (msidSemantic != null) {
                                        if (x != null) x.midGroup = msidSemantic
                                        continue
                                    }
                                    val groupMatch = SdpGrammar.group.match(value)
                                    val group = if (groupMatch == null) null else GroupAttribute(
                                        groupMatch.groups()[1],
                                        groupMatch.groups()[2]
                                    )
                                    if (group != null) {
                                        if (x != null) x.groups.add(group) else sessionGroups.add(group)
                                        continue
                                    }
                                    val rtcpMux = SdpGrammar.rtcpMux.match(value)?.groups()?.get(1)
                                    if (rtcpMux != null) {
                                        // An rtcp-mux match is stored in the section's
                                        // msidSemantic field.
                                        if (x != null) x.msidSemantic = rtcpMux
                                        continue
                                    }
                                    val rtcpRsize = SdpGrammar.rtcpRsize.match(value)?.groups()?.get(1)
                                    if (rtcpRsize != null) {
                                        if (x != null) x.rtcpRsize = rtcpRsize
                                        continue
                                    }
                                    val sctpMapMatch = SdpGrammar.sctpmap.match(value)
                                    val sctpMap = if (sctpMapMatch == null) null else SctpMap(sctpMapMatch.groups()[1])
                                    if (sctpMap != null) {
                                        if (x != null) x.sctpmap = sctpMap
                                        continue
                                    }
                                    val googleFlag = SdpGrammar.xGoogleFlag.match(value)?.groups()?.get(1)
                                    if (googleFlag != null) {
                                        if (x != null) x.xGoogleFlag = googleFlag
                                        continue
                                    }
                                    val ridMatch = SdpGrammar.rid.match(value)
                                    val rid = if (ridMatch == null) null else {
                                        // An empty third group becomes null. For example, a rid
                                        // with nothing after its direction gets null params.
                                        val params = ridMatch.groups()[3]
                                        RidAttribute(
                                            ridMatch.groups()[1],
                                            ridMatch.groups()[2],
                                            if (params.length == 0) null else params
                                        )
                                    }
                                    if (rid != null) {
                                        // Rid entries on a section are added to the list held in
                                        // sctpMaps.
                                        if (x != null) x.sctpMaps.add(rid) else sessionRids.add(rid)
                                        continue
                                    }
                                    val imageAttrsMatch = SdpGrammar.imageattrs.match(value)
                                    val imageAttrs = if (imageAttrsMatch == null) null else ImageAttrs(imageAttrsMatch.groups()[1])
                                    if (imageAttrs != null) {
                                        if (x == null) sessionImageAttrs.add(imageAttrs) else x.imageAttrs.add(imageAttrs)
                                        continue
                                    }
                                    val simulcastMatch = SdpGrammar.simulcast.match(value)
                                    val simulcast = if (simulcastMatch == null) null else {
                                        // Each empty captured list becomes null rather than "".
                                        val list1 = simulcastMatch.groups()[3]
                                        val list2 = simulcastMatch.groups()[4]
                                        SimulcastAttribute(
                                            simulcastMatch.groups()[1],
                                            simulcastMatch.groups()[2],
                                            if (list1.length == 0) null else list1,
                                            if (list2.length == 0) null else list2
                                        )
                                    }
                                    if (simulcast != null) {
                                        if (x != null) x.simulcast = simulcast
                                        continue
                                    }
                                    val simulcast03 = SdpGrammar.simulcast03.match(value)?.groups()?.get(1)
                                    if (simulcast03 != null) {
                                        if (x != null) x.simulcast03 = simulcast03
                                        continue
                                    }
                                    // The parse functions from here on are taken to have matched
                                    // when they return non-null.
                                    val framerate = SdpGrammar.parseFramerate(value)
                                    if (framerate != null) {
                                        if (x != null) x.framerate = framerate
                                        continue
                                    }
                                    val sourceFilter = SdpGrammar.parseSourceFilter(value)
                                    if (sourceFilter != null) {
                                        if (x != null) x.sourceFilter = sourceFilter
                                        continue
                                    }
                                    val bundleOnly = SdpGrammar.parseBundleOnly(value)
                                    if (bundleOnly != null) {
                                        if (x != null) x.bundleOnly = bundleOnly
                                        continue
                                    }
                                    val label = SdpGrammar.parseLabel(value)
                                    if (label != null) {
                                        if (x != null) x.label = label
                                        continue
                                    }
                                    val sctpPort = SdpGrammar.parseSctpPort(value)
                                    if (sctpPort != null) {
                                        if (x != null) x.sctpPort = sctpPort
                                        continue
                                    }
                                    val maxMessageSize = SdpGrammar.parseMaxMessageSize(value)
                                    if (maxMessageSize != null) {
                                        if (x != null) x.maxMessageSize = maxMessageSize
                                        continue
                                    }
                                    val tsRefClock = SdpGrammar.parseTsRefClock(value)
                                    if (tsRefClock != null) {
                                        if (x != null) x.tsRefClocks.add(tsRefClock) else sessionTsRefClocks.add(tsRefClock)
                                        continue
                                    }
                                    val mediaClock = SdpGrammar.parseMediaClock(value)
                                    if (mediaClock != null) {
                                        if (x != null) x.mediaClock = mediaClock
                                        continue
                                    }
                                    val keywords = SdpGrammar.parseKeywords(value)
                                    if (keywords != null) {
                                        if (x != null) x.keywords = keywords
                                        continue
                                    }
                                    val content = SdpGrammar.parseContent(value)
                                    if (content != null) {
                                        if (x != null) x.content = content
                                        continue
                                    }
                                    val floorCtrl = SdpGrammar.parseBfcpFloorCtrl(value)
                                    if (floorCtrl != null) {
                                        if (x != null) x.bfcpFloorCtrl = floorCtrl
                                        continue
                                    }
                                    val confId = SdpGrammar.parseBfcpConfId(value)
                                    if (confId != null) {
                                        if (x != null) x.bfcpConfId = confId
                                        continue
                                    }
                                    val userId = SdpGrammar.parseBfcpUserId(value)
                                    if (userId != null) {
                                        if (x != null) x.bfcpUserId = userId
                                        continue
                                    }
                                    val floorId = SdpGrammar.parseBfcpFloorId(value)
                                    if (floorId != null) {
                                        if (x != null) x.bfcpFloorId = floorId
                                        continue
                                    }
                                    // This is the last rule. It is reached only when every earlier
                                    // rule has failed, and nothing follows it, so it needs no
                                    // continue.
                                    val invalid = SdpGrammar.parseInvalid(value)
                                    if (invalid != null) {
                                        if (x == null) sessionInvalid.add(InvalidLine(invalid)) else x.invalid.add(InvalidLine(invalid))
                                    }
                                }

                                'b' -> {
                                    // Bandwidth lines are kept at both levels, on the section when
                                    // one is open and in the session list otherwise.
                                    val bandwidthMatch = SdpGrammar.bandwidth.match(value)
                                    val bandwidth = if (bandwidthMatch == null) null else SdpBandwidth(
                                        bandwidthMatch.groups()[1],
                                        bandwidthMatch.groups()[2]
                                    )
                                    if (bandwidth != null) {
                                        if (x != null) x.bandwidths.add(bandwidth) else sessionBandwidths.add(bandwidth)
                                    }
                                }

                                'c' -> {
                                    val connectionMatch = SdpGrammar.connection.match(value)
                                    val connection = if (connectionMatch == null) null else SdpConnection(
                                        connectionMatch.groups()[1].toLong(),
                                        connectionMatch.groups()[2]
                                    )
                                    // A c= line before the first m= line is dropped.
                                    if (connection != null && x != null) {
                                        x.connection = connection
                                    }
                                }

                                'r' -> {
                                    val repeats = SdpGrammar.repeats.match(value)?.groups()?.get(1)
                                    if (repeats != null && x != null) {
                                        x.repeats = repeats
                                    }
                                }

                                's' -> {
                                    val name = SdpGrammar.name.match(value)?.groups()?.get(1)
                                    if (name != null && x != null) {
                                        x.name = name
                                    }
                                }

                                't' -> {
                                    val timingMatch = SdpGrammar.timing.match(value)
                                    val timing = if (timingMatch == null) null else SdpTiming(
                                        timingMatch.groups()[1].toLong(),
                                        timingMatch.groups()[2].toLong()
                                    )
                                    if (timing != null && x != null) {
                                        x.timing = timing
                                    }
                                }

                                'u' -> {
                                    val uri = SdpGrammar.uri.match(value)?.groups()?.get(1)
                                    if (uri != null && x != null) {
                                        x.uri = uri
                                    }
                                }

                                'v' -> {
                                    val versionMatch = SdpGrammar.version.match(value)
                                    val version = if (versionMatch == null) null else SdpVersion(versionMatch.groups()[1].toLong())
                                    // Because v= normally comes first, before any m= line, x is
                                    // usually null there and the version is not kept.
                                    if (version != null && x != null) {
                                        x.version = version
                                    }
                                }

                                else -> {
                                }
                            }
                        }
                        // The result stays null unless a matching ssrc line is found. Later
                        // matches overwrite earlier ones.
                        var result: Long? = null
                        for (section in mediaSections) {
                            val media = section.media
                            val mediaType = media?.type
                            // The kind is lowercased with Locale.ROOT so the comparison with the
                            // media type does not depend on the device locale. With track null the
                            // kind becomes the text "null".
                            val kind = (if (track != null) (track as TrackWrapper).kind() else null).toString().lowercase(Locale.ROOT)
                            // For example, a section whose media type is "video" matches a track
                            // whose kind text lowercases to "video". Sections with no parsed media
                            // have a null type, which never equals the kind string.
                            if (mediaType == kind) {
                                for (attribute in section.cryptos as List<Crypto>) {
                                    val attributeValue = attribute.value
                                    val contains = if (attributeValue != null) {
                                        // The value is split on single spaces. For example,
                                        // "streamA trackB" matches a track whose id is "trackB",
                                        // but not one whose id is "track".
                                        val collection = attributeValue.split(" ")
                                        val trackId = if (track != null) (track as TrackWrapper).track.id() else null
                                        collection.contains(trackId)
                                    } else {
                                        false
                                    }
                                    if (contains) {
                                        // A non-numeric id makes toLongOrNull return null, which
                                        // also replaces any earlier match.
                                        result = attribute.id.toLongOrNull()
                                    }
                                }
                            }
                        }
                        return result
                    }
                    // This is reached only when splitting removed every line. Malformed lines
                    // throw earlier.
                    throw IllegalArgumentException("Invalid empty SDP")
                }
            }
            // No remote description, no parsed description, or a parsed description without sdp
            // text all lead here.
            return null
        }

        /** The consumer creator's names for findSsrcForTrack and launchCollector. */
        fun trackTimestamp(transport: PeerTransport, track: MediaTrack?): Long? = findSsrcForTrack(transport, track)

        /**
         * observeConsumer is a second name for launchCollector, with the same arguments.
         */
        fun observeConsumer(transport: PeerTransport, consumer: Consumer, scope: CoroutineScope) = launchCollector(transport, consumer, scope)

        fun launchCollector(
            transport: PeerTransport,
            consumer: Consumer,
            scope: CoroutineScope
        ) {
            // The consumer's observer flow is wrapped and then buffered with capacity 5 before
            // each element reaches the collector.
            val flow = FlowBuffer(
                capacity = 5,
                buffer = IndexedFlow(consumer.observer, 9)
            )
            // The collector step receives the transport and the consumer, so every element from
            // the buffered flow is handled with both.
            val collector = SocketEventCoroutine(transport, consumer, null, 6)

            // The collector is launched in scope, so its lifetime follows that scope rather than the
            // transport's scope.
            OnEachFlow(flow, collector).launchIn(scope)
        }

        /**
         * onTrackEvent records each incoming track and starts watching its states. It then either
         * completes the creator that connectTrack registered under "sourceId:kind", or parks the
         * event so that a later connectTrack can use it.
         */
        suspend fun onTrackEvent(
            transport: PeerTransport,
            event: TrackEvent
        ) {
            val handlers = transport.handlers
            val track = event.track
            // The kind's text is used as it is, without lowercasing. For example, sourceId "p1"
            // and kind text "video" give "p1:video", and a null track gives "p1:null".
            val key = event.sourceId + ":" + (if (track != null) (track as TrackWrapper).kind() else null).toString()
            val trackId = if (track != null) (track as TrackWrapper).track.id() else null
            // Without a track id, the event is logged and dropped. Nothing is stored, parked or
            // invoked.
            if (trackId == null) {
                LogUtil.log(RtkLogger, "Media track event ignored because track is missing")
                return
            }
            if (track != null) {
                // Each event launches a new state collector in the transport's scope, so two
                // events for the same track run two collectors.
                val states = Coroutines.observe(track)
                val collector = MediaEventCollector(transport, trackId, key, null, 6)
                OnEachFlow(states, collector).launchIn(transport.scope)
            }
            val params = SessionParams(event.sourceId, event.receiver, track, event.options)
            // The track is stored by id before the handler lookup, even when the event is about to
            // be parked. A later connectTrack with this track id then finds it at the entry check.
            transport.trackEntries[TrackKey(trackId)] = params
            val handler = handlers[key]
            if (handler == null) {
                RtkLogger.log(
                    "Media track event handler not found",
                    LogLevel.Warn,
                    mapOf("key" to key)
                )
                // The parked event replaces any earlier one under the same key. It stays parked
                // until connectTrack takes it.
                transport.pendingEvents[key] = event
                return
            }
            // The handler runs before its removal. If invoke throws, the exception propagates and
            // the handler stays registered under the key.
            handler.invoke(params)
            handlers.remove(key)
        }
    }
}
